package c1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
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

    static byte[] bytes(Parcelable p) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        return parcel.marshall();
    }

    static <T> T readBack(Parcelable p, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    /** A parcel written field by field, as another sender could write it. */
    static Parcel fields(int... ids) {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        for (int id : ids) SafeParcelWriter.writeInt(parcel, id, id * 10);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        return parcel;
    }

    static zav signInData(ConnectionResult result) {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 1);
        SafeParcelWriter.writeParcelable(parcel, 3, result, 0, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        return zav.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void eachParcelReadsBackItsFieldsById() {
        b_2 result = new b_2(2, 7, new Intent("sign.in"));
        assertArrayEquals(bytes(result), bytes(readBack(result, b_2.CREATOR)));
        h_2 scopes = new h_2(Arrays.asList("email", "profile"), "user@example.org");
        assertArrayEquals(bytes(scopes), bytes(readBack(scopes, h_2.CREATOR)));
        j_2 request = new j_2(1, new zat(new Account("user@example.org", "com.google"), 3, null));
        assertArrayEquals(bytes(request), bytes(readBack(request, j_2.CREATOR)));

        ConnectionResult failed = new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, null, "again");
        l_2 response = readBack(new l_2(1, failed, signInData(failed)), l_2.CREATOR);
        assertEquals(failed, response.e());
        assertEquals(failed, response.i().zaa());
    }

    @Test
    public void unknownFieldsAreSkippedAndMissingOnesKeepTheirDefaults() {
        j_2 request = (j_2) j_2.CREATOR.createFromParcel(fields(1, 9));
        assertEquals(10, request.m);
        assertNull(request.n);
        b_2 result = (b_2) b_2.CREATOR.createFromParcel(fields(9, 2));
        assertEquals(0, result.m);
        l_2 response = (l_2) l_2.CREATOR.createFromParcel(fields(4));
        assertNull(response.e());
        assertNull(response.i());
    }

    @Test
    public void callbacksDispatchCode8ToQ1AndRefuseUnknownCodes() throws Exception {
        l_2[] received = new l_2[1];
        e_2 callbacks = new e_2() {
            @Override
            public void Q1(l_2 response) {
                received[0] = response;
            }
        };
        ConnectionResult ok = new ConnectionResult(ConnectionResult.SUCCESS);
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks");
        zac.zac(data, new l_2(1, ok, null));
        Parcel reply = Parcel.obtain();
        assertTrue(callbacks.transact(8, data, reply, 0));
        assertEquals(ok, received[0].e());
        reply.readException();

        Parcel unknown = Parcel.obtain();
        unknown.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks");
        Parcel untouched = Parcel.obtain();
        assertFalse(callbacks.transact(5, unknown, untouched, 0));
        assertEquals(0, untouched.dataSize());
    }

    @Test
    public void signInSendsTheRequestThenTheCallbacksAsTransaction12() throws Exception {
        Object[] got = new Object[3];
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.signin.internal.ISignInService");
                got[0] = code;
                got[1] = zac.zaa(data, j_2.CREATOR);
                got[2] = data.readStrongBinder();
                reply.writeNoException();
                return true;
            }
        };
        e_2 callbacks = new e_2() {
            @Override
            public void Q1(l_2 response) {
            }
        };
        j_2 request = new j_2(1, new zat(new Account("user@example.org", "com.google"), 3, null));
        new g_2(service).q3(request, callbacks);
        assertEquals(12, got[0]);
        assertArrayEquals(bytes(request), bytes((j_2) got[1]));
        assertSame(callbacks, (IBinder) got[2]);
    }
}
