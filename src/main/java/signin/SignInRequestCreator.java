/*
 * Reads a SignInRequest back from a Parcel, taking field 1 as the version code and field 2 as a
 * zat built by its CREATOR.
 */
package signin;

import com.google.android.gms.common.internal.zat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInRequestCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // A parcel without field 1 yields version code 0, and one without field 2 leaves the account
    // null.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int versionCode = 0;
    zat account = null;
    // Stops at the end recorded in the object header, so whatever follows in the parcel is left
    // alone; a repeated id keeps its last value.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId == 1) {
        versionCode = SafeParcelReader.readInt(parcel, header);
        continue;
      }
      if (fieldId != 2) {
        SafeParcelReader.skipUnknownField(parcel, header);
        continue;
      }
      account = SafeParcelReader.createParcelable(parcel, header, zat.CREATOR);
    }
    // Fails with an exception if the last field overran or fell short of that end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new SignInRequest(versionCode, account);
  }

  @Override
  public final Object[] newArray(int size) {
    return new SignInRequest[size];
  }
}
