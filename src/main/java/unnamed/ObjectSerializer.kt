/*
 * Bridges kotlinx.serialization's Encoder and Decoder to the JsonWriter and JsonReader overloads
 * that each implementer provides, and reports no type-parameter serializers.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer as KGeneratedSerializer

/**
 * A class serializer written against JsonWriter and JsonReader; kotlinx.serialization calls it
 * through its own serialize and deserialize.
 */
@OptIn(InternalSerializationApi::class)
interface ObjectSerializer : KGeneratedSerializer<Any?>, ItemFormat {
    override val descriptor: SerialDescriptor
    fun serialize(encoder: JsonWriter, value: Any?)
    fun deserialize(decoder: JsonReader): Any?

    override fun serialize(encoder: Encoder, value: Any?) = serialize(encoder as? JsonWriter ?: JsonWriter(encoder), value)
    override fun deserialize(decoder: Decoder): Any? = deserialize(decoder as? JsonReader ?: JsonReader(decoder))
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()
}
