package c1;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;

public abstract class e_2 extends zab implements f_2 {

  public e_2() {
    super("com.google.android.gms.signin.internal.ISignInCallbacks");
  }

    @Override
    protected final boolean zaa(int code, Parcel data, Parcel reply, int flags) {
        boolean handled = true;
        Status status;
        switch(code) {
            case 3:
                ConnectionResult connectionResult = (ConnectionResult) zac.zaa(data, ConnectionResult.CREATOR);
                b_2 signInResult = (b_2) zac.zaa(data, b_2.CREATOR);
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
                l_2 response = (l_2) zac.zaa(data, l_2.CREATOR);
                this.Q1(response);
                break;
            case 9:
                h_2 scopeGrant = (h_2) zac.zaa(data, h_2.CREATOR);
        }

        if (handled) {
            reply.writeNoException();
        }

        return handled;
    }
}
