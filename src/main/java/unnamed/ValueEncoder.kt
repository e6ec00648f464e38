/*
 * Wraps an Encoder, forwards every Encoder member to it, and adds an untyped serializable write.
 */
package unnamed

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.Encoder

/**
 * The encoder a ValueFormat writes to.
 */
class ValueEncoder(val encoder: Encoder) : Encoder by encoder {
    /**
     * The runtime does not check this cast.
     */
    @Suppress("UNCHECKED_CAST")
    fun encodeSerializable(serializer: SerializationStrategy<*>, value: Any?) =
        encoder.encodeSerializableValue(serializer as SerializationStrategy<Any?>, value)
}
