package unnamed;

/** A passport request error; the message is the error text or the error JSON. */
public class PassportError extends Error {
    public PassportError(String message) {
        super(message);
    }
}
