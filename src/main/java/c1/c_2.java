package c1;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class c_2 implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Fields are matched by id, not by position. A field missing from the parcel keeps its default
    // of 0 or null.
    int end = M0.b_2.y(parcel);
    Intent intent = null;
    int state = 0;
    int versionCode = 0;
    while (parcel.dataPosition() < end) {
      int header = M0.b_2.r(parcel);
      int fieldId = M0.b_2.l(header);
      if (fieldId == 1) {
        versionCode = M0.b_2.t(parcel, header);
        continue;
      }
      if (fieldId == 2) {
        state = M0.b_2.t(parcel, header);
        continue;
      }
      if (fieldId != 3) {
        M0.b_2.x(parcel, header);
        continue;
      }
      intent = (Intent) M0.b_2.e(parcel, header, Intent.CREATOR);
    }
    M0.b_2.k(parcel, end);
    return new b_2(versionCode, state, intent);
  }

  @Override
  public final Object[] newArray(int size) {
    return new b_2[size];
  }
}
