/*
 * Converts enum values to strings and back by position: serialize indexes codes by the value's
 * ordinal, and deserialize finds the string's index in codes and returns entries at that index, so
 * both lists must follow the enum's declaration order.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * An enum written as the code of each entry (codes[i] for entries[i]); an unknown code fails.
 */
class CodedEnumSerializer<E : Enum<E>>(serialName: String, private val entries: List<E>, private val codes: List<String>) : KSerializer<E> {
    override val descriptor = PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: E) = encoder.encodeString(codes[value.ordinal])

    override fun deserialize(decoder: Decoder): E {
        val code = decoder.decodeString()
        // With duplicate codes the first match wins, e.g. codes a, b, a decode a to entries[0].
        val index = codes.indexOf(code)
        if (index < 0) throw SerializationException("$code is not a valid ${descriptor.serialName} code")
        return entries[index]
    }
}
