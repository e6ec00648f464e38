/*
 * Reads the current payload, runs the transform in the caller's context, throws if the payload's
 * hash no longer matches the stored index, and writes the result only when it differs from the
 * current payload.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

internal suspend fun <T> DataStoreImpl<T>.updateData(
    callerContext: CoroutineContext,
    transform: suspend (T) -> T
): T {
    val curData: IndexedPayload<T> = readDataOrHandleCorruption(true)
    val newData = withContext(callerContext) {
        transform(curData.payload)
    }
    val curHash = curData.payload.hashCode()
    if (curHash != curData.index) {
        throw IllegalStateException(
            "Data in DataStore was mutated but DataStore is only compatible with Immutable" +
                " types."
        )
    }

    if (curData.payload != newData) {
        writeData(newData, true)
    }
    return newData
}
