package c1;

import L0.I_2;

import android.os.Parcel;
import android.os.Parcelable;

public final class m_2 implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Each field is taken by its id, whatever the order. Absent fields leave version 0 and null
    // objects in the l_2 built at the end.
    int end = M0.b_2.y(parcel);
    int versionCode = 0;
    I0.b_2 connectionResult = null;
    I_2 signInData = null;
    while (parcel.dataPosition() < end) {
      int header = M0.b_2.r(parcel);
      int fieldId = M0.b_2.l(header);
      if (fieldId == 1) {
        versionCode = M0.b_2.t(parcel, header);
        continue;
      }
      if (fieldId == 2) {
        connectionResult = (I0.b_2) M0.b_2.e(parcel, header, I0.b_2.CREATOR);
        continue;
      }
      if (fieldId != 3) {
        M0.b_2.x(parcel, header);
        continue;
      }
      signInData = (I_2) M0.b_2.e(parcel, header, I_2.CREATOR);
    }
    M0.b_2.k(parcel, end);
    return new l_2(versionCode, connectionResult, signInData);
  }

  @Override
  public final Object[] newArray(int size) {
    return new l_2[size];
  }
}
