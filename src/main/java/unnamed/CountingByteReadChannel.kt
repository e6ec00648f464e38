/*
 * Wraps a ByteReadChannel and routes every read through a local buffer so it can count bytes. Each
 * readBuffer or awaitContent access first drains the source into that buffer, and cancel and
 * closedCause go straight to the source.
 */
package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.InternalAPI
import kotlinx.io.Buffer
import kotlinx.io.Source

internal class CountingByteReadChannel(internal val source: ByteReadChannel) : ByteReadChannel {

    internal var totalBytesRead: Long = 0
        private set

    internal var discardedBytes: Long = 0
        private set

    private val buffer = Buffer()

    override val closedCause: Throwable?
        get() = source.closedCause

    override fun cancel(cause: Throwable?) {
        source.cancel(cause)
    }

    override suspend fun awaitContent(min: Int): Boolean {
        drainSource()
        if (buffer.size >= min) return true
        val satisfied = source.awaitContent(min)
        if (satisfied) {
            drainSource()
            return true
        }
        return false
    }

    @InternalAPI
    override val readBuffer: Source
        get() {
            drainSource()
            return buffer
        }

    override val isClosedForRead: Boolean
        get() = buffer.exhausted() && source.isClosedForRead

    @OptIn(InternalAPI::class)
    private fun drainSource() {
        rebaseCounters()
        val transferred = buffer.transferFrom(source.readBuffer)
        totalBytesRead += transferred
    }

    private fun rebaseCounters() {
        // Bytes consumed from the buffer since the last drain move into discardedBytes, so
        // discardedBytes plus totalBytesRead equals every byte taken from the source; e.g. total
        // 10, 4 still buffered, discarded 0 gives discarded 6 and total 4.
        discardedBytes = totalBytesRead - buffer.size + discardedBytes
        totalBytesRead = buffer.size.toLong()
    }
}
