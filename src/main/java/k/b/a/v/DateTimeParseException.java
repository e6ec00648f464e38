package k.b.a.v;

/**
 * A date-time text that could not be parsed against its pattern.
 */
public class DateTimeParseException extends RuntimeException {
    public DateTimeParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
