/*
 * Suspending TaskScope extension whose body only returns null.
 */
package unnamed

private suspend fun TaskScope.nullResult() = null
