package c1;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class e_2 extends V0.b_2 implements f_2 {

  public e_2() {
    super("com.google.android.gms.signin.internal.ISignInCallbacks");
  }

    @Override
    protected final boolean q3(int code, Parcel data, Parcel reply, int flags) {
        boolean handled = true;
        Status status;
        switch(code) {
            case 3:
                I0.b_2 connectionResult = (I0.b_2) V0.c_2.a(data, I0.b_2.CREATOR);
                b_2 signInResult = (b_2) V0.c_2.a(data, b_2.CREATOR);
                break;
            case 4:
                status = (Status) V0.c_2.a(data, Status.CREATOR);
                break;
            default:
                // Unlisted codes return false and leave reply untouched. Placing the default label
                // before case 6 does not change which case matches.
                handled = false;
                break;
            case 6:
                status = (Status) V0.c_2.a(data, Status.CREATOR);
                break;
            case 7:
                status = (Status) V0.c_2.a(data, Status.CREATOR);
                GoogleSignInAccount account = (GoogleSignInAccount) V0.c_2.a(data, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                l_2 response = (l_2) V0.c_2.a(data, l_2.CREATOR);
                this.Q1(response);
                break;
            case 9:
                h_2 scopeGrant = (h_2) V0.c_2.a(data, h_2.CREATOR);
        }

        if (handled) {
            reply.writeNoException();
        }

        return handled;
    }
}
