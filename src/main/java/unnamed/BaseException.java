/*
 * Unchecked exception carrying a message and, optionally, a cause; callers need not declare it.
 */
package unnamed;

public class BaseException extends RuntimeException {
    public BaseException(String message) {
        super(message);
    }

    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
