/*
 * Receives incoming sign-in callback calls by code and reads each code's arguments from the data
 * parcel with the matching CREATOR. For code 8 it hands the SignInResponse to onSignInResponse,
 * which subclasses supply; the dispatch itself is final.
 */
package signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;

public abstract class SignInCallbacksStub extends zab implements SignInCallbacks {

  public SignInCallbacksStub() {
    super("com.google.android.gms.signin.internal.ISignInCallbacks");
  }

    @Override
    protected final boolean zaa(int code, Parcel data, Parcel reply, int flags) {
        boolean handled = true;
        Status status;
        switch(code) {
            case 3:
                // The two objects are read in this order because the parcel is read sequentially;
                // swapping them would read each one with the other's CREATOR.
                ConnectionResult connectionResult = (ConnectionResult) zac.zaa(data, ConnectionResult.CREATOR);
                SignInResult signInResult = (SignInResult) zac.zaa(data, SignInResult.CREATOR);
                break;
            case 4:
                status = (Status) zac.zaa(data, Status.CREATOR);
                break;
            default:
                // Unlisted codes return false and leave reply untouched. Placing the default label
                // before case 6 does not change which case matches.
                handled = false;
                break;
            case 6:
                status = (Status) zac.zaa(data, Status.CREATOR);
                break;
            case 7:
                status = (Status) zac.zaa(data, Status.CREATOR);
                GoogleSignInAccount account = (GoogleSignInAccount) zac.zaa(data, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                SignInResponse response = (SignInResponse) zac.zaa(data, SignInResponse.CREATOR);
                // Only code 8 reaches subclass code, and the response may carry null fields, as
                // SignInResponse notes.
                this.onSignInResponse(response);
                break;
            case 9:
                ScopeGrant scopeGrant = (ScopeGrant) zac.zaa(data, ScopeGrant.CREATOR);
        }

        // Every listed code, including 9, which ends the switch without a break, writes the
        // no-exception marker and then returns true.
        if (handled) {
            reply.writeNoException();
        }

        return handled;
    }
}
