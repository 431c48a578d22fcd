// Stands in for the mobidapt helper library (the vendor's own, not served).
package mobidapt.android.common.util;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric encryption keyed by a text.
 * <p>
 * The current form is AES-CBC with PKCS#5 padding: a random 16-byte IV, then the cipher text, then
 * an HMAC-SHA256 over both. The AES key is the first half of the SHA-512 digest of the key text
 * and the MAC key the second half, so data that was not made by {@link #encrypt} fails to
 * decrypt.
 * <p>
 * The legacy form is AES-ECB with PKCS#5 padding and the MD5 digest of the key text as the key.
 */
public class CryptoUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final int IV_LENGTH = 16;
    private static final int MAC_LENGTH = 32;

    public static byte[] encrypt(String key, String plainText) throws GeneralSecurityException {
        byte[] keys = digest("SHA-512", key);
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keys, 0, 32, "AES"), new IvParameterSpec(iv));
        byte[] cipherText = cipher.doFinal(plainText.getBytes(UTF_8));

        byte[] result = new byte[IV_LENGTH + cipherText.length + MAC_LENGTH];
        System.arraycopy(iv, 0, result, 0, IV_LENGTH);
        System.arraycopy(cipherText, 0, result, IV_LENGTH, cipherText.length);
        byte[] mac = mac(keys, result, IV_LENGTH + cipherText.length);
        System.arraycopy(mac, 0, result, IV_LENGTH + cipherText.length, MAC_LENGTH);
        return result;
    }

    public static byte[] decrypt(String key, byte[] data) throws GeneralSecurityException {
        if (data.length < IV_LENGTH + MAC_LENGTH + 16) {
            throw new IllegalBlockSizeException("Data too short: " + data.length + " bytes");
        }
        byte[] keys = digest("SHA-512", key);
        int macStart = data.length - MAC_LENGTH;
        if (!MessageDigest.isEqual(mac(keys, data, macStart), Arrays.copyOfRange(data, macStart, data.length))) {
            throw new GeneralSecurityException("Data was not encrypted with this key");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keys, 0, 32, "AES"), new IvParameterSpec(data, 0, IV_LENGTH));
        return cipher.doFinal(data, IV_LENGTH, macStart - IV_LENGTH);
    }

    public static byte[] decryptLegacy(String key, byte[] data) throws GeneralSecurityException {
        if (data.length == 0) {
            throw new IllegalBlockSizeException("No data");
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(digest("MD5", key), "AES"));
        return cipher.doFinal(data);
    }

    private static byte[] digest(String algorithm, String text) throws GeneralSecurityException {
        return MessageDigest.getInstance(algorithm).digest(text.getBytes(UTF_8));
    }

    private static byte[] mac(byte[] keys, byte[] data, int length) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(keys, 32, 32, "HmacSHA256"));
        mac.update(data, 0, length);
        return mac.doFinal();
    }
}
