/*
 * Encrypts text with AES in CBC mode with PKCS5 padding and returns the result as URL-safe Base64
 * with no line wraps. The key comes from setCipherKey when one has been set, and otherwise from a
 * native method in a library loaded when the class initialises. The IV is taken from the SDK's
 * client ID.
 */
package com.zoho.accounts.clientframework;

import android.content.Context;
import android.util.Base64;

import com.zoho.accounts.externalportal.IAMClientSDK;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class CryptoUtil {
    private static final String AES_MODE = "AES/CBC/PKCS5Padding";
    private static String cipherKey;

    public CryptoUtil() {
    }

    private static native String getkey();

    public static String encryptWithAES(String plainText, Context context) {
        try {
            // The key string is turned into bytes with the platform default charset, and AES
            // accepts only 16, 24 or 32 bytes; any other length throws, and the method returns
            // null.
            SecretKeySpec keySpec = new SecretKeySpec(getCipherKey().getBytes(), "AES");
            // The first 16 characters of the client ID serve as the IV
            IvParameterSpec ivSpec = new IvParameterSpec(IAMClientSDK.getInstance(context).getClientID().substring(0, 16)
                    .getBytes());
            Cipher cipher = Cipher.getInstance(AES_MODE);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            return Base64.encodeToString(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)),
                    Base64.NO_WRAP | Base64.URL_SAFE);
        } catch (Exception e) {
            // Every failure ends here, including a client ID shorter than 16 characters, where
            // substring throws, so callers must handle a null result.
            return null;
        }
    }

    public static String getCipherKey() {
        // A key set through setCipherKey takes precedence. Without one, the native method is
        // called again on each request, because its result is not stored.
        if (cipherKey != null) return cipherKey;
        return CryptoUtil.getkey();
    }

    public static void setCipherKey(String cipherKey) {
        CryptoUtil.cipherKey = cipherKey;
    }

    static {
        // Runs at class initialisation, so getkey is linked before any method can call it.
        System.loadLibrary("native-clientportalframework-lib");
    }
}
