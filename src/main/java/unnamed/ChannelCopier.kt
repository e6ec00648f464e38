/*
 * Reads a be0 source into buffers chunk by chunk until the source closes, a read returns a
 * negative count, or the check on the coroutine context fails. The source is closed through use
 * when the loop ends. A socket timeout during a read is converted through ci3.b using the request
 * data.
 */
package unnamed

import io.ktor.client.request.HttpRequestData
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import kotlin.coroutines.CoroutineContext

internal class ChannelCopier(
    private val toChannel: be0,
    private val context: CoroutineContext,
    private val requestData: HttpRequestData
) {
    suspend fun copy(scope: tb9) {
        val source = toChannel
        source.use {
            val readResult = rn6()

            // A zero-byte read keeps the loop running; only a negative count ends it.
            while (source.isOpen && xg6.X(context) && readResult.element >= 0) {
                xg6.v0(scope.a) { buffer ->
                    readChunk(readResult, source, requestData, context, buffer)
                }
                scope.a.d()
            }
        }
    }

    companion object {
        // Reads one chunk; a failure is reported as the job's cancellation cause when there is one
        private fun readChunk(
            readResult: rn6,
            source: be0,
            data: HttpRequestData,
            context: CoroutineContext,
            buffer: ByteBuffer
        ) {
            try {
                readResult.element = source.read(buffer)
            } catch (cause: Throwable) {
                // If no cause can be taken from the context, or fetching it throws, the original
                // exception is used.
                throw when (val realCause = context.runCatching { xg6.L(this).O() }.getOrNull() ?: cause) {
                    is SocketTimeoutException -> ci3.b(data, realCause)
                    else -> realCause
                }
            }
        }
    }
}
