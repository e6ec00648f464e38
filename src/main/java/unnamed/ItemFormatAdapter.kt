package unnamed

import kotlinx.serialization.KSerializer

/**
 * A serializer seen as an [ItemFormat].
 */
@Suppress("UNCHECKED_CAST")
class ItemFormatAdapter(serializer: KSerializer<*>) : KSerializer<Any?> by (serializer as KSerializer<Any?>), ItemFormat
