package unnamed;

/**
 * The message of an ErrorResult, carried as its cause.
 */
public final class ErrorMessage extends Exception {
    public ErrorMessage(String message) {
        super(message);
    }
}
