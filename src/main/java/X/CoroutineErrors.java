package X;

/**
 * The error a finished coroutine body throws when it is resumed again.
 */
public final class CoroutineErrors {
    private CoroutineErrors() {
    }

    public static IllegalStateException illegalState() {
        return new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
    }
}
