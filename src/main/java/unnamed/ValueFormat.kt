package unnamed

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A serializer written against ValueEncoder and ValueDecoder; kotlinx.serialization calls it
 * through serialize and deserialize.
 */
interface ValueFormat : ItemFormat {
    fun write(encoder: ValueEncoder, value: Any?)
    fun deserialize(decoder: ValueDecoder): Any?

    override fun serialize(encoder: Encoder, value: Any?) = write(encoder as? ValueEncoder ?: ValueEncoder(encoder), value)
    override fun deserialize(decoder: Decoder): Any? = deserialize(decoder as? ValueDecoder ?: ValueDecoder(decoder))
}
