package c1;

import L0.G_2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The version code is id 1 and the account is id 2. k_2 relies on these ids.
 */
public final class j_2 extends M0.a_2 {
  public static final Parcelable.Creator<j_2> CREATOR = new k_2();
  final int m;

  final G_2 n;

  j_2(int versionCode, G_2 account) {
    this.m = versionCode;
    this.n = account;
  }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = M0.c_2.a(out);
        M0.c_2.k(out, 1, this.m);
        M0.c_2.p(out, 2, this.n, flags, false);
        M0.c_2.b(out, header);
    }
}
