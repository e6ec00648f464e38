/*
 * Wraps a MonotonicFrameClock so that each frame request waits until a shared ThrottleGate is open
 * before it reaches the delegate. Callers that must wait are queued in the gate's waiters under
 * the gate's lock.
 */
package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class ThrottledContextElement(
    internal val delegate: MonotonicFrameClock
) : MonotonicFrameClock {

    private val gate = ThrottleGate()

    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
        // Waits until the gate is open before delegating.
        val acquired = synchronized(gate.lock) {
            gate.open
        }
        if (!acquired) {
            suspendCancellableCoroutine<Unit> { continuation ->
                val openNow = synchronized(gate.lock) {
                    if (!gate.open) {
                        gate.waiters += continuation
                    }
                    gate.open
                }
                if (openNow) {
                    continuation.resume(Unit)
                    return@suspendCancellableCoroutine
                }
                continuation.invokeOnCancellation {
                    synchronized(gate.lock) {
                        gate.waiters -= continuation
                    }
                }
            }
        }
        return delegate.withFrameNanos(onFrame)
    }

}
