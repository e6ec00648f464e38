/*
 * Reads the counter's current value through its native handle.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.readCounterValue(counterHost : CounterHost): Int {
    val handle = counterHost.counter.value as CounterHandle
    return CounterHandle.nativeGetCounterValue(handle.nativeHandle)
}
