/*
 * Encodes the string as UTF-8, digests it with SHA-256 and writes each of the 32 digest bytes as
 * two hex digits, so every result is 64 characters long.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 of a string, as lower-case hex.
 */
public final class HashHelper {
    public static String hash(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // %02x keeps the leading zero, so 0x0a gives 0a and -1 gives ff.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
