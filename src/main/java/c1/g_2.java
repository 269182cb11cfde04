package c1;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Proxy for the sign in service. */
public final class g_2 extends V0.a_2 implements IInterface {
  g_2(IBinder binder) {
    super(binder, "com.google.android.gms.signin.internal.ISignInService");
  }

  /**
   * The request is written before the callback binder, and the receiver reads them back in that
   * order.
   */
  public final void q3(j_2 request, f_2 callbacks)
      throws RemoteException {
    Parcel data = this.k0();
    V0.c_2.b(data, request);
    V0.c_2.c(data, callbacks);
    this.l0(12, data);
  }
}
