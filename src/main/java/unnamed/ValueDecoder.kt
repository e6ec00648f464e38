package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.encoding.Decoder

/**
 * The decoder a ValueFormat reads from: a flag is a boolean value.
 */
class ValueDecoder(val decoder: Decoder) : Decoder by decoder {
    fun decodeFlag(): Boolean = decoder.decodeBoolean()

    fun decodeSerializable(deserializer: DeserializationStrategy<*>): Any? = decoder.decodeSerializableValue(deserializer)
}
