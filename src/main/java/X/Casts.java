package X;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

/**
 * Kotlin's coroutine creation as the compiled lambdas call it: a fresh copy of the lambda bound to
 * the receiver value and the caller's continuation.
 */
public final class Casts {
    private Casts() {
    }

    public static Continuation createCoroutine(Object completion, Object value, BaseContinuationImpl lambda) {
        return lambda.create(value, (Continuation) completion);
    }
}
