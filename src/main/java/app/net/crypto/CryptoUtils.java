package app.net.crypto;

import android.util.Base64;

/** AesCrypt's cipher text as Base64 text, the form that goes over the wire. */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    public static String encrypt(byte[] plain) {
        return Base64.encodeToString(AesCrypt.encrypt(plain), Base64.NO_WRAP);
    }

    public static byte[] decrypt(String text) {
        return AesCrypt.decrypt(Base64.decode(text, Base64.NO_WRAP));
    }
}
