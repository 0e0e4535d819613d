/*
 * Recovers text from a Base64 RSA ciphertext using a public key embedded as a constant, and
 * returns only printable ASCII. The static fields hold storage permission names and shared flags
 * and caches that decryptRsa does not read.
 */
package app.launcher.util;

import android.Manifest;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.HashSet;

import javax.crypto.Cipher;

import app.launcher.events.LauncherPagerAdapter;

public abstract class RsaStringDecryptor {
    public static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static boolean storageReady = false;
    public static boolean loading = false;
    public static boolean initialized;
    public static HashMap cache;
    public static HashSet verifiedSet;
    public static LauncherPagerAdapter prefs;

    /**
     * Decryption runs with the public key, so the input must have been produced with the matching
     * private key. Any failure, such as bad Base64 or wrong length or padding, yields an empty
     * string instead of an exception.
     */
    public static String decryptRsa( String cipherText) {
        try {
            // Base64 of an X.509 SubjectPublicKeyInfo structure, the form X509EncodedKeySpec
            // expects.
            String publicKeyPEM = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC9dM/ufg5Ye1mPwbVkokcOaUD5LxJ1HNpA3s2s+wAFMCKvWB4yvuEVfHCaB+x/XtEqllpdNya1Pyshfsok5h/fhH1XBY/NXG8DSwZAVHT3jP3dlcxHtPP5zTTe9Iauqcxae7uyVhPIgj335Gu5K4S9uIeQch4RNKT4EYlHFebwiwIDAQAB";

            // Decode the base64 encoded public key
            byte[] publicKeyBytes = Base64.decode(publicKeyPEM, Base64.DEFAULT);

            // Create a PublicKey object from the decoded bytes
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = keyFactory.generatePublic(keySpec);

            // Decrypt the data using the public key
            Cipher cipher = Cipher.getInstance("RSA");
            cipher.init(Cipher.DECRYPT_MODE, publicKey);
            byte[] cipherTextBytes = Base64.decode(cipherText, Base64.DEFAULT);
            // The "RSA" transformation leaves mode and padding to the security provider's default.
            byte[] decryptedBytes = cipher.doFinal(cipherTextBytes);
            // Bytes are decoded with the platform default charset.
            String decryptedText = new String(decryptedBytes);

            // Remove non-ASCII characters from the decrypted text
            decryptedText = decryptedText.replaceAll("[^\\x00-\\x7F]", "");

            // Remove non-printable characters from the decrypted text
            decryptedText = decryptedText.replaceAll("[^\\x20-\\x7E]", "");

            // After both filters only characters 0x20 to 0x7E remain; for example, a decrypted
            // "A", tab, "b" returns "Ab".
            return decryptedText;
        } catch (Exception e) {
        }
        return "";
    }


}
