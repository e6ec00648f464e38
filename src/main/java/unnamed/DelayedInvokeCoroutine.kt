/*
 * Suspends for the given milliseconds, then passes param to destinationFunction.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun delayedInvoke(
    waitMs: Long,
    destinationFunction: (Any?) -> Unit,
    param: Any?
) {
    delay(waitMs)
    destinationFunction.invoke(param)
}
