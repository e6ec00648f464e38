/*
 * Gives true for any non-null value; only a null value falls through to the content channel's h()
 * result.
 */
package unnamed

import io.ktor.utils.io.ByteReadChannel

class ContentEmptyProbe(
    private val content: ByteReadChannel
) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean {
        return value != null || content.h()
    }
}
