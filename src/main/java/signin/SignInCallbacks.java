package signin;

import android.os.IInterface;

public interface SignInCallbacks extends IInterface {
  /**
   * Called from SignInCallbacksStub for incoming code 8, with the response read from the parcel.
   */
  void onSignInResponse(SignInResponse response);
}
