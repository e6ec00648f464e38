package unnamed;

/** A text that is not JSON (minimal-json's ParseException). */
public class JsonParseException extends RuntimeException {
    public JsonParseException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
