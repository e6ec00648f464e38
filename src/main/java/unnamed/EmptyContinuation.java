/*
 * Shared no-op continuation whose context is the empty coroutine context and whose resumeWith
 * discards any result.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();
    public static final EmptyCoroutineContext EMPTY_CONTEXT = EmptyCoroutineContext.INSTANCE;

    @Override
    public final CoroutineContext getContext() {
        return EMPTY_CONTEXT;
    }

    @Override
    public final void resumeWith(Object result) {
    }
}
