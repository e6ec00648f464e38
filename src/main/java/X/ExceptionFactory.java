package X;

/**
 * The error a finished coroutine body throws when it is resumed again.
 */
public final class ExceptionFactory {
    private ExceptionFactory() {
    }

    public static IllegalStateException create() {
        return CoroutineErrors.illegalState();
    }
}
