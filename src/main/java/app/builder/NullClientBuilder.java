/*
 * Supplies an Api.AbstractClientBuilder whose buildClient casts its options to zac and reads
 * SignInConstants.VALUE before throwing, so a caller never receives an Api.Client from it.
 */
package app.builder;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.zac;

import signin.SignInConstants;

final class NullClientBuilder extends Api.AbstractClientBuilder {
  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    // A non-null options of any other type fails here with ClassCastException before the throw
    // below, while a null options passes the cast.
    zac signInOptions = (zac) options;
    int value = SignInConstants.VALUE;
    // Building a client is not supported; this always fails with a NullPointerException.
    throw null;
  }
}
