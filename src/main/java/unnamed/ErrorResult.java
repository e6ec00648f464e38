package unnamed;

/**
 * An error with a numeric code (100 timeout, 400/401 refused by the backend, 500 location failure)
 * and the cause that explains it.
 */
public class ErrorResult extends Error {
    public final int code;

    public ErrorResult(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
