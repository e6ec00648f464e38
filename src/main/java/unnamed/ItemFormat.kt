package unnamed

import kotlinx.serialization.KSerializer

/**
 * A serializer as the readable files name it; kotlinx.serialization's KSerializer.
 */
interface ItemFormat : KSerializer<Any?>
