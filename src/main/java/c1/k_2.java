package c1;

import L0.G_2;

import android.os.Parcel;
import android.os.Parcelable;

public final class k_2 implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // A parcel without field 1 yields version code 0, and one without field 2 leaves the account
    // null.
    int end = M0.b_2.y(parcel);
    int versionCode = 0;
    G_2 account = null;
    while (parcel.dataPosition() < end) {
      int header = M0.b_2.r(parcel);
      int fieldId = M0.b_2.l(header);
      if (fieldId == 1) {
        versionCode = M0.b_2.t(parcel, header);
        continue;
      }
      if (fieldId != 2) {
        M0.b_2.x(parcel, header);
        continue;
      }
      account = (G_2) M0.b_2.e(parcel, header, G_2.CREATOR);
    }
    M0.b_2.k(parcel, end);
    return new j_2(versionCode, account);
  }

  @Override
  public final Object[] newArray(int size) {
    return new j_2[size];
  }
}
