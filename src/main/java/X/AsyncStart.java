package X;

import kotlinx.coroutines.CoroutineStart;

/**
 * Start modes for async blocks (kotlinx.coroutines' CoroutineStart).
 */
public final class AsyncStart {
    public static final CoroutineStart DEFAULT = CoroutineStart.DEFAULT;

    private AsyncStart() {
    }
}
