package c1;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Field ids 1 to 3 written here must stay in step with the ids c_2 reads back.
 */
public final class b_2 extends M0.a_2 {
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
        int header = M0.c_2.a(out);
        M0.c_2.k(out, 1, this.m);
        M0.c_2.k(out, 2, this.n);
        M0.c_2.p(out, 3, this.o, flags, false);
        M0.c_2.b(out, header);
    }
}
