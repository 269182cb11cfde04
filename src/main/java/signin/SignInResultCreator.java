/*
 * Rebuilds a SignInResult from a Parcel: the two ints through readInt and the Intent through
 * Intent.CREATOR.
 */
package signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Fields are matched by id, not by position. A field missing from the parcel keeps its default
    // of 0 or null.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    Intent intent = null;
    int state = 0;
    int versionCode = 0;
    // Runs until the header's end position; a second copy of an id overwrites the first, since
    // each branch simply reassigns.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId == 1) {
        versionCode = SafeParcelReader.readInt(parcel, header);
        continue;
      }
      if (fieldId == 2) {
        state = SafeParcelReader.readInt(parcel, header);
        continue;
      }
      // Any id outside 1 to 3 is skipped by its size, so reading stays aligned on the next field.
      if (fieldId != 3) {
        SafeParcelReader.skipUnknownField(parcel, header);
        continue;
      }
      intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
    }
    // Throws when the read position is not exactly at the end, so a malformed object is never
    // returned.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new SignInResult(versionCode, state, intent);
  }

  @Override
  public final Object[] newArray(int size) {
    return new SignInResult[size];
  }
}
