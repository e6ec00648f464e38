package unnamed;

/**
 * A date text that does not match its format.
 */
public class DateParseException extends RuntimeException {
    public DateParseException(String message) {
        super(message);
    }
}
