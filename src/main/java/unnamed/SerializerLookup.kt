package unnamed

import kotlinx.serialization.KSerializer

/**
 * Hands a serializer to the formats as an [ItemFormat].
 */
object SerializerLookup {
    @JvmStatic
    fun wrapSerializer(serializer: KSerializer<*>): ItemFormat =
        serializer as? ItemFormat ?: ItemFormatAdapter(serializer)
}
