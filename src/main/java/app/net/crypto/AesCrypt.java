package app.net.crypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.util.MmkvUtil;

/**
 * The AES scheme spoken with the app's server in both directions: AES/CBC/PKCS5Padding under the
 * key of the setting api.aesKey (a system property of 16, 24 or 32 bytes), with a random IV sent
 * ahead of the cipher text. Also holds this install's id.
 */
public final class AesCrypt {
    private static final String KEY = System.getProperty("api.aesKey", "KEY_PLACEHOLDER_");
    private static final String UID_KEY = "ktuid";
    private static final int IV_LENGTH = 16;

    private AesCrypt() {
    }

    public static byte[] encrypt(byte[] data) {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        byte[] sealed = crypt(Cipher.ENCRYPT_MODE, iv, data, 0);
        byte[] out = Arrays.copyOf(iv, IV_LENGTH + sealed.length);
        System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
        return out;
    }

    public static byte[] decrypt(byte[] data) {
        return crypt(Cipher.DECRYPT_MODE, Arrays.copyOf(data, IV_LENGTH), data, IV_LENGTH);
    }

    private static byte[] crypt(int mode, byte[] iv, byte[] data, int offset) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data, offset, data.length - offset);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** This install's id: a random UUID made on first use and kept in MmkvUtil. */
    public static String getUid() {
        String uid = MmkvUtil.getString(UID_KEY);
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            MmkvUtil.putString(UID_KEY, uid);
        }
        return uid;
    }
}
