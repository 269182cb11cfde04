/*
 * Packs a version code and an account into a Parcel in the safe-parcel format, for
 * SignInServiceProxy.signIn to send and SignInRequestCreator to read.
 */
package signin;

import com.google.android.gms.common.internal.zat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The version code is id 1 and the account is id 2. SignInRequestCreator relies on these ids.
 */
public final class SignInRequest extends AbstractSafeParcelable {
  public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();
  final int versionCode;

  final zat account;

  /**
   * Package-private, so requests are built only from within the signin package.
   */
  SignInRequest(int versionCode, zat account) {
    this.versionCode = versionCode;
    this.account = account;
  }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.versionCode);
        // The flags given to writeToParcel pass on to the account's own writing; with false, a
        // null account adds no field and the creator reads it back as null.
        SafeParcelWriter.writeParcelable(out, 2, this.account, flags, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
