package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer as KGeneratedSerializer

/**
 * A class serializer as the readable files write it: write and read, the descriptor and the
 * element serializers. kotlinx.serialization calls it through serialize and deserialize.
 */
@OptIn(InternalSerializationApi::class)
interface GeneratedSerializer : KGeneratedSerializer<Any?>, ItemFormat {
    override val descriptor: SerialDescriptor
    fun write(encoder: JsonWriter, value: Any?)
    fun read(decoder: JsonReader): Any?

    override fun serialize(encoder: Encoder, value: Any?) = write(encoder as? JsonWriter ?: JsonWriter(encoder), value)
    override fun deserialize(decoder: Decoder): Any? = read(decoder as? JsonReader ?: JsonReader(decoder))
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()
}
