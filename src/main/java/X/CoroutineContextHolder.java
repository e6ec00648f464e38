package X;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * The empty coroutine context: a block started with it inherits everything from its scope.
 */
public final class CoroutineContextHolder {
    public static final CoroutineContext INSTANCE = EmptyCoroutineContext.INSTANCE;

    private CoroutineContextHolder() {
    }
}
