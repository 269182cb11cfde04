package c1;

import com.google.android.gms.common.internal.zat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The version code is id 1 and the account is id 2. k_2 relies on these ids.
 */
public final class j_2 extends AbstractSafeParcelable {
  public static final Parcelable.Creator<j_2> CREATOR = new k_2();
  final int m;

  final zat n;

  j_2(int versionCode, zat account) {
    this.m = versionCode;
    this.n = account;
  }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.m);
        SafeParcelWriter.writeParcelable(out, 2, this.n, flags, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
