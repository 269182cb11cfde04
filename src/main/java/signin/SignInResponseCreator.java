/*
 * Rebuilds a SignInResponse from a Parcel field by field, for SignInResponse.CREATOR and for the
 * code-8 branch of SignInCallbacksStub.
 */
package signin;

import com.google.android.gms.common.internal.zav;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInResponseCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Each field is taken by its id, whatever the order. Absent fields leave version 0 and null
    // objects in the SignInResponse built at the end.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int versionCode = 0;
    ConnectionResult connectionResult = null;
    zav signInData = null;
    // The header gave the absolute end position; each branch advances past exactly one field, so
    // the loop ends once every field up to that end is consumed.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId == 1) {
        versionCode = SafeParcelReader.readInt(parcel, header);
        continue;
      }
      if (fieldId == 2) {
        connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
        continue;
      }
      // Ids other than 1 to 3 are skipped by their recorded size, so a parcel carrying extra
      // fields still parses.
      if (fieldId != 3) {
        SafeParcelReader.skipUnknownField(parcel, header);
        continue;
      }
      signInData = SafeParcelReader.createParcelable(parcel, header, zav.CREATOR);
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new SignInResponse(versionCode, connectionResult, signInData);
  }

  @Override
  public final Object[] newArray(int size) {
    return new SignInResponse[size];
  }
}
