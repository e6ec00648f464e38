package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive

/**
 * A string that may be missing: null, or any JSON value that is not a string (false, a number),
 * reads as null.
 */
object NullableStringSerializer : KSerializer<Any?>, ItemFormat {
    override val descriptor = PrimitiveSerialDescriptor("com.syvinor.uwcore.ktx.NullableStringSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Any?) {
        if (value == null) encoder.encodeNull() else encoder.encodeString(value as String)
    }

    override fun deserialize(decoder: Decoder): Any? {
        if (decoder is JsonDecoder) {
            val element = decoder.decodeJsonElement()
            return if (element is JsonPrimitive && element.isString) element.content else null
        }
        return if (decoder.decodeNotNullMark()) decoder.decodeString() else decoder.decodeNull()
    }
}
