package c1;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class i_2 implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Fields are read by id in any order. A missing scopes list or account name stays null in the
    // built h_2.
    int end = M0.b_2.y(parcel);
    ArrayList scopes = null;
    String accountName = null;
    while (parcel.dataPosition() < end) {
      int header = M0.b_2.r(parcel);
      int fieldId = M0.b_2.l(header);
      if (fieldId == 1) {
        scopes = M0.b_2.h(parcel, header);
        continue;
      }
      if (fieldId != 2) {
        M0.b_2.x(parcel, header);
        continue;
      }
      accountName = M0.b_2.f(parcel, header);
    }
    M0.b_2.k(parcel, end);
    return new h_2(scopes, accountName);
  }

  @Override
  public final Object[] newArray(int size) {
    return new h_2[size];
  }
}
