package signin;

import com.google.android.gms.signin.internal.SignInClientImpl;

/**
 * The sign-in client's zaa constant. The served class marks it synthetic, so Java source cannot
 * name it and it is read by reflection.
 */
public final class SignInConstants {

    public static final int VALUE = read();

    private static int read() {
        try {
            return SignInClientImpl.class.getField("zaa").getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
