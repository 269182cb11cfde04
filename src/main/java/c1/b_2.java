package c1;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Field ids 1 to 3 written here must stay in step with the ids c_2 reads back.
 */
public final class b_2 extends AbstractSafeParcelable {
  public static final Parcelable.Creator<b_2> CREATOR = new c_2();
  final int m;
  private int n;
  private Intent o;

  b_2(int versionCode, int state, Intent intent) {
    this.m = versionCode;
    this.n = state;
    this.o = intent;
  }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.m);
        SafeParcelWriter.writeInt(out, 2, this.n);
        SafeParcelWriter.writeParcelable(out, 3, this.o, flags, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
