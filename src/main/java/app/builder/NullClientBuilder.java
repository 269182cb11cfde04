package app.builder;

import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.i_2;

import api.Api;
import api.ApiClient;
import client.ClientSettings;
import signin.SignInConstants;

final class NullClientBuilder extends Api.ClientBuilder {
  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.ConnectionFailedListener connectionFailedListener) {
    // Both statements below run before the throw, so any side effects they have happen on every
    // call.
    i_2.a(options);
    int value = SignInConstants.VALUE;
    // Building a client is not supported; this always fails with a NullPointerException.
    throw null;
  }
}
