package k.b.a.v;

/**
 * A date-time text that could not be parsed against its pattern.
 */
public class f_2 extends RuntimeException {
    public f_2(String message, Throwable cause) {
        super(message, cause);
    }
}
