package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

/**
 * Runs [block] on the calling thread while the surrounding job can interrupt it; an interrupt
 * caused by cancellation is reported as a [CancellationException].
 */
class BlockingCoroutine<T>(private val block: () -> T) : suspend (CoroutineScope) -> T {
    override suspend fun invoke(scope: CoroutineScope): T {
        val context = scope.coroutineContext
        try {
            val threadState = InterruptibleThreadState()
            // The cancellation watcher is registered before the block runs, so cancelling the job
            // can interrupt this thread.
            threadState.cancelHandle = watchCancellation(context.job, threadState)
            val stateUpdater = InterruptibleThreadState.stateUpdater
            // The block may only run from state 0 (after a successful compare-and-set), 2 or 3
            while (true) {
                val state = stateUpdater.get(threadState)
                if (state != 0) {
                    if (state != 2 && state != 3) {
                        // Any state other than 0, 2 or 3 is rejected.
                        InterruptibleThreadState.invalidState(state)
                    }
                } else if (!stateUpdater.compareAndSet(threadState, state, 0)) {
                    continue
                }
                try {
                    return block()
                } finally {
                    // This clears any interrupt left by cancellation, so it does not leak into
                    // later work on this thread.
                    threadState.clearInterrupt()
                }
            }
        } catch (e: InterruptedException) {
            // Rethrowing as CancellationException makes the interruption count as cancellation
            // rather than a failure of the coroutine.
            throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
        }
    }
}
