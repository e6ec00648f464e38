/*
 * A checked throwable that carries a pd9 cause and an Exception, both replaceable through setters
 * after construction.
 */
package unnamed;

/**
 * It extends Throwable directly, so it must be declared or caught; the Throwable constructor gets
 * no arguments, so getMessage and getCause return null.
 */
public class ErrorCauseException extends Throwable {

    private pd9 errorCause;
    private Exception exception;

    public ErrorCauseException(pd9 errorCause, Exception exception) {
        this.errorCause = errorCause;
        this.exception = exception;
    }

    public final pd9 getErrorCause() {
        return errorCause;
    }

    public final Exception getException() {
        return exception;
    }

    public final void setErrorCause(pd9 errorCause) {
        this.errorCause = errorCause;
    }

    public final void setException(Exception exception) {
        this.exception = exception;
    }
}
