/*
 * Carries a version code, an int state and an Intent across a Parcel in the safe-parcel format;
 * SignInResultCreator reads it back, and SignInCallbacksStub reads one for code 3.
 */
package signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Field ids 1 to 3 written here must stay in step with the ids SignInResultCreator reads back.
 */
public final class SignInResult extends AbstractSafeParcelable {
  public static final Parcelable.Creator<SignInResult> CREATOR = new SignInResultCreator();
  final int versionCode;
  private int state;
  private Intent intent;

  SignInResult(int versionCode, int state, Intent intent) {
    this.versionCode = versionCode;
    this.state = state;
    this.intent = intent;
  }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.versionCode);
        SafeParcelWriter.writeInt(out, 2, this.state);
        // The intent is written with the caller's flags; with false, a null intent adds no field,
        // so the creator rebuilds it as null.
        SafeParcelWriter.writeParcelable(out, 3, this.intent, flags, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
