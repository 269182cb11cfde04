/*
 * Carries a version code, a ConnectionResult and a zav across a Parcel in the safe-parcel format.
 * SignInResponseCreator reads it back, and SignInCallbacksStub delivers it to onSignInResponse.
 * Only the two object fields have getters.
 */
package signin;

import com.google.android.gms.common.internal.zav;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Ids 1 to 3 must match the ids SignInResponseCreator reads.
 */
public final class SignInResponse extends AbstractSafeParcelable {
  public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();

  /**
   * Package-private with no getter, so only code in the signin package reads the version.
   */
  final int versionCode;

  private final ConnectionResult connectionResult;

  private final zav signInData;

  SignInResponse(
      int versionCode,
      ConnectionResult connectionResult,
      zav signInData) {
    this.versionCode = versionCode;
    this.connectionResult = connectionResult;
    this.signInData = signInData;
  }

  /**
   * May return null when the parcel lacked field 2. getSignInData() likewise returns null when
   * field 3 was absent.
   */
  public final ConnectionResult getConnectionResult() {
    return connectionResult;
  }

  public final zav getSignInData() {
    return signInData;
  }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.versionCode);
        // With false, a null connection result or zav writes no field at all, which is how the
        // getters come to return null after a round trip.
        SafeParcelWriter.writeParcelable(out, 2, this.connectionResult, flags, false);
        SafeParcelWriter.writeParcelable(out, 3, this.signInData, flags, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
