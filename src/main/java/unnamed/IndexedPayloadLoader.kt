/*
 * Returns the store's payload paired with its hash code, zero when absent, and a write version
 * acquired from the store only when loading for write.
 */
package unnamed

internal class IndexedPayloadLoader(
    private val store: tl1,
    private val preLockVersion: Int
) {
    public suspend fun load(forWrite: Boolean): IndexedPayload {
        val payload = store.i()
        val resultWriteVersion = if (forWrite) store.g().acquire() else preLockVersion
        return IndexedPayload(payload?.hashCode() ?: 0, resultWriteVersion, payload)
    }
}
