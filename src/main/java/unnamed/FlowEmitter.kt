/*
 * Encodes each collected flow value in the given format and charset, writes it to the sink after
 * the header bytes when it isn't the first, then awaits the sink before returning.
 */
package unnamed

import java.nio.charset.Charset
import kotlinx.coroutines.flow.FlowCollector

class FlowEmitter(
    private val sink: TaskHandle2,
    private val header: PayloadHolder,
    private val serializer: Serializer,
    private val format: ItemFormat,
    private val charset: Charset
) : FlowCollector<Any?> {

    var index = 0

    override suspend fun emit(value: Any?) {
        // A negative position means the counter wrapped past Int.MAX_VALUE.
        val position = index++
        if (position < 0) throw ArithmeticException("Index overflow has happened")
        // The header bytes go before every item except the first one
        if (position > 0) {
            val headerBytes = header.bytes
            sink.write(headerBytes, 0, headerBytes.size)
        }
        val body = serializer.encoder.encode(format, value).toBytes(charset)
        sink.write(body, 0, body.size)
        sink.await()
    }
}
