/*
 * Returns true for any non-null value; only for null does it call the body channel's h() and
 * return that result.
 */
package unnamed

import io.ktor.utils.io.ByteReadChannel

class BodyEmptyProbe(
    private val body: ByteReadChannel
) : suspend (Any?) -> Boolean {

    override suspend fun invoke(value: Any?): Boolean {
        return value != null || body.h()
    }
}
