/*
 * Checks that NullClientBuilder.buildClient fails with a NullPointerException when given these
 * null arguments.
 */
package app.builder;

import static org.junit.Assert.assertThrows;

import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NullClientBuilderTest {

    @Test
    public void buildClientAlwaysThrowsNullPointerException() {
        // The casts decide which buildClient overload the two null listeners select; without them
        // a bare null could match more than one.
        assertThrows(NullPointerException.class, () -> new NullClientBuilder().buildClient(RuntimeEnvironment.getApplication(),
                Looper.getMainLooper(), null, null, (GoogleApiClient.ConnectionCallbacks) null, (GoogleApiClient.OnConnectionFailedListener) null));
    }
}
