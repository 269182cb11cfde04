/*
 * Rebuilds a ScopeGrant from a Parcel by walking the safe-parcel fields between the object header
 * and the end it records.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ScopeGrantCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Fields are read by id in any order. A missing scopes list or account name stays null in the
    // built ScopeGrant.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    ArrayList scopes = null;
    String accountName = null;
    // Loops until the read position reaches the end taken from the header; if id 1 or 2 appears
    // twice, the later value overwrites the earlier.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId == 1) {
        scopes = SafeParcelReader.createStringList(parcel, header);
        continue;
      }
      if (fieldId != 2) {
        SafeParcelReader.skipUnknownField(parcel, header);
        continue;
      }
      accountName = SafeParcelReader.createString(parcel, header);
    }
    // Throws if the fields did not finish exactly at the object's end, rather than returning a
    // half-read grant.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ScopeGrant(scopes, accountName);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ScopeGrant[size];
  }
}
