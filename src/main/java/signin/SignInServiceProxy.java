/*
 * Client-side proxy that binds a binder to the interface name passed to the superclass. signIn
 * writes a request and callbacks into a Parcel and passes it with code 12 to the inherited zac.
 */
package signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;

/** Proxy for the sign in service. */
public final class SignInServiceProxy extends zaa implements IInterface {
  SignInServiceProxy(IBinder binder) {
    super(binder, "com.google.android.gms.signin.internal.ISignInService");
  }

  public final void signIn(SignInRequest request, SignInCallbacks callbacks)
      throws RemoteException {
    // The request is written first, then the callbacks, into the parcel obtained from zaa().
    Parcel data = this.zaa();
    zac.zac(data, request);
    zac.zad(data, callbacks);
    this.zac(12, data);
  }
}
