package c1;

import L0.I_2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Ids 1 to 3 must match the ids m_2 reads.
 */
public final class l_2 extends M0.a_2 {
  public static final Parcelable.Creator<l_2> CREATOR = new m_2();

  final int m;

  private final I0.b_2 n;

  private final I_2 o;

  l_2(
      int versionCode,
      I0.b_2 connectionResult,
      I_2 signInData) {
    this.m = versionCode;
    this.n = connectionResult;
    this.o = signInData;
  }

  /**
   * May return null when the parcel lacked field 2. i() likewise returns null when field 3 was
   * absent.
   */
  public final I0.b_2 e() {
    return n;
  }

  public final I_2 i() {
    return o;
  }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = M0.c_2.a(out);
        M0.c_2.k(out, 1, this.m);
        M0.c_2.p(out, 2, this.n, flags, false);
        M0.c_2.p(out, 3, this.o, flags, false);
        M0.c_2.b(out, header);
    }
}
