package c1;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Scopes use id 1 and the account name id 2. i_2 reads the same ids.
 */
public final class h_2 extends M0.a_2 {
  public static final Parcelable.Creator<h_2> CREATOR = new i_2();
  private final List m;

  private final String n;

  public h_2(List scopes, String accountName) {
    m = scopes;
    n = accountName;
  }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = M0.c_2.a(out);
        M0.c_2.s(out, 1, this.m, false);
        M0.c_2.q(out, 2, this.n, false);
        M0.c_2.b(out, header);
    }
}
