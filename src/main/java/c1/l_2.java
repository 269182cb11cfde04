package c1;

import com.google.android.gms.common.internal.zav;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Ids 1 to 3 must match the ids m_2 reads.
 */
public final class l_2 extends AbstractSafeParcelable {
  public static final Parcelable.Creator<l_2> CREATOR = new m_2();

  final int m;

  private final ConnectionResult n;

  private final zav o;

  l_2(
      int versionCode,
      ConnectionResult connectionResult,
      zav signInData) {
    this.m = versionCode;
    this.n = connectionResult;
    this.o = signInData;
  }

  /**
   * May return null when the parcel lacked field 2. i() likewise returns null when field 3 was
   * absent.
   */
  public final ConnectionResult e() {
    return n;
  }

  public final zav i() {
    return o;
  }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.m);
        SafeParcelWriter.writeParcelable(out, 2, this.n, flags, false);
        SafeParcelWriter.writeParcelable(out, 3, this.o, flags, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
