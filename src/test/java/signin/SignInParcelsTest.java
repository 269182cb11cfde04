/*
 * Robolectric tests of the sign-in parcel classes and their binder code. Parcelables are compared
 * through the raw marshalled bytes of the original and of the copy read back. fields writes a
 * SafeParcelWriter object by hand, so each CREATOR can be fed unknown or missing field ids. Two
 * more tests run transactions directly: one sends codes to a SignInCallbacksStub, and the other
 * gives SignInServiceProxy a local Binder that records what signIn sends.
 */
package signin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.content.Intent;
import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.base.zac;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInParcelsTest {

    /**
     * Two parcelables are compared by their marshalled bytes: the same contents written the same
     * way give equal arrays.
     */
    static byte[] bytes(Parcelable p) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        return parcel.marshall();
    }

    static <T> T readBack(Parcelable p, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        // Rewinding is needed because otherwise createFromParcel would start reading at the end of
        // what was just written.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    /** A parcel written field by field, as another sender could write it. */
    static Parcel fields(int... ids) {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Each id becomes an int field worth ten times the id, so fields(1, 9) writes 10 under id
        // 1 and 90 under id 9.
        for (int id : ids) SafeParcelWriter.writeInt(parcel, id, id * 10);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        return parcel;
    }

    static zav signInData(ConnectionResult result) {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field 1 holds 1 and field 3 the connection result. The object read back is later passed
        // as a response's sign-in data.
        SafeParcelWriter.writeInt(parcel, 1, 1);
        SafeParcelWriter.writeParcelable(parcel, 3, result, 0, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        return zav.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void eachParcelReadsBackItsFieldsById() {
        SignInResult result = new SignInResult(2, 7, new Intent("sign.in"));
        assertArrayEquals(bytes(result), bytes(readBack(result, SignInResult.CREATOR)));
        ScopeGrant scopes = new ScopeGrant(Arrays.asList("email", "profile"), "user@example.org");
        assertArrayEquals(bytes(scopes), bytes(readBack(scopes, ScopeGrant.CREATOR)));
        SignInRequest request = new SignInRequest(1, new zat(new Account("user@example.org", "com.google"), 3, null));
        assertArrayEquals(bytes(request), bytes(readBack(request, SignInRequest.CREATOR)));

        ConnectionResult failed = new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, null, "again");
        SignInResponse response = readBack(new SignInResponse(1, failed, signInData(failed)), SignInResponse.CREATOR);
        // Both the response's own result and the one inside its sign-in data survive the round
        // trip.
        assertEquals(failed, response.getConnectionResult());
        assertEquals(failed, response.getSignInData().zaa());
    }

    @Test
    public void unknownFieldsAreSkippedAndMissingOnesKeepTheirDefaults() {
        SignInRequest request = SignInRequest.CREATOR.createFromParcel(fields(1, 9));
        // Field 1 of a request is read into versionCode as 10. The unknown field 9 is skipped, and
        // the absent account stays null.
        assertEquals(10, request.versionCode);
        assertNull(request.account);
        SignInResult result = SignInResult.CREATOR.createFromParcel(fields(9, 2));
        // For a result, field 2 holding 20 does not reach versionCode, which stays 0.
        assertEquals(0, result.versionCode);
        SignInResponse response = SignInResponse.CREATOR.createFromParcel(fields(4));
        assertNull(response.getConnectionResult());
        assertNull(response.getSignInData());
    }

    @Test
    public void callbacksDispatchCode8ToOnSignInResponseAndRefuseUnknownCodes() throws Exception {
        SignInResponse[] received = new SignInResponse[1];
        SignInCallbacksStub callbacks = new SignInCallbacksStub() {
            @Override
            public void onSignInResponse(SignInResponse response) {
                received[0] = response;
            }
        };
        ConnectionResult ok = new ConnectionResult(ConnectionResult.SUCCESS);
        Parcel data = Parcel.obtain();
        // The data begins with the callbacks interface token, written the way a caller across the
        // binder would write it.
        data.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks");
        zac.zac(data, new SignInResponse(1, ok, null));
        Parcel reply = Parcel.obtain();
        assertTrue(callbacks.transact(8, data, reply, 0));
        assertEquals(ok, received[0].getConnectionResult());
        // readException throws if the stub wrote an exception into the reply, and passes when it
        // wrote none.
        reply.readException();

        Parcel unknown = Parcel.obtain();
        unknown.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks");
        Parcel untouched = Parcel.obtain();
        // Code 5 has no handler, so transact returns false and the reply stays empty.
        assertFalse(callbacks.transact(5, unknown, untouched, 0));
        assertEquals(0, untouched.dataSize());
    }

    @Test
    public void signInSendsTheRequestThenTheCallbacksAsTransaction12() throws Exception {
        Object[] got = new Object[3];
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws unless the data starts with the service's interface
                // token.
                data.enforceInterface("com.google.android.gms.signin.internal.ISignInService");
                got[0] = code;
                got[1] = zac.zaa(data, SignInRequest.CREATOR);
                got[2] = data.readStrongBinder();
                reply.writeNoException();
                return true;
            }
        };
        SignInCallbacksStub callbacks = new SignInCallbacksStub() {
            @Override
            public void onSignInResponse(SignInResponse response) {
            }
        };
        SignInRequest request = new SignInRequest(1, new zat(new Account("user@example.org", "com.google"), 3, null));
        new SignInServiceProxy(service).signIn(request, callbacks);
        // signIn uses transaction code 12 and writes the request before the callbacks binder.
        assertEquals(12, got[0]);
        assertArrayEquals(bytes(request), bytes((SignInRequest) got[1]));
        // Within one process, the binder read back is the local callbacks object itself.
        assertSame(callbacks, got[2]);
    }
}
