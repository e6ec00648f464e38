package unnamed;

/** Reading or writing the stored access token failed. */
public class KeychainException extends RuntimeException {
    public KeychainException(String message) {
        super(message);
    }
}
