/*
 * Unchecked exception that carries a message and, optionally, an Exception as its cause.
 */
package unnamed;

public final class CryptoException extends RuntimeException {
    public CryptoException(String message) {
        super(message);
    }

    public CryptoException(String message, Exception e) {
        super(message, e);
    }
}
