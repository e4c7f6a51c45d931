package app.socket;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Decrypts the start screen's server config: AES in CBC mode with PKCS#5 padding. */
public final class CipherHelper {

    private CipherHelper() {
    }

    public static byte[] decrypt(byte[] iv, byte[] key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }

    /** iv given as text (its UTF-8 bytes) */
    public static byte[] decrypt(String iv, byte[] key, byte[] data) throws GeneralSecurityException {
        return decrypt(iv.getBytes(StandardCharsets.UTF_8), key, data);
    }
}
