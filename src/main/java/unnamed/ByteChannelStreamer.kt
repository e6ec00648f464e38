/*
 * When the content pairs an InputStream type with a ByteReadChannel body, this wraps the channel
 * and passes a rebuilt gh3 to the pipeline; other content is left untouched.
 */
package unnamed

import io.ktor.utils.io.ByteReadChannel
import java.io.InputStream

internal class ByteChannelStreamer {
    suspend fun stream(pipeline: l36, content: gh3) {
        val (type, body) = content
        if (body is ByteReadChannel && type.a == InputStream::class) {
            val contextElement = (pipeline.a as ye3).i()[ge0.m]
            val input = vt1(ka0(body, 0))
            pipeline.d(gh3(type, input))
        }
    }
}
