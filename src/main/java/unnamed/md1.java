package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine's continuation (Kotlin's Continuation) under the name the files use.
 */
public interface md1<T> extends Continuation<T> {

    /** The continuation the coroutine machinery hands over, as an md1. */
    static <T> md1<T> of(Continuation<T> continuation) {
        if (continuation == null || continuation instanceof md1) {
            return (md1<T>) continuation;
        }
        return new md1<T>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
