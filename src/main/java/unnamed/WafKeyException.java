package unnamed;

/**
 * The request encryption keys could not be set up.
 */
public class WafKeyException extends Exception {
    public WafKeyException(String message, Throwable cause) {
        super(message, cause);
    }
}
