package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer as KGeneratedSerializer

/**
 * A class serializer as the obfuscated files write it: a is the descriptor, b writes, c reads and
 * d gives the element serializers. kotlinx.serialization calls it through the usual names.
 */
@OptIn(InternalSerializationApi::class)
interface d43 : KGeneratedSerializer<Any?>, ItemFormat {
    fun a(): kotlinx.serialization.descriptors.SerialDescriptor
    fun b(encoder: mo7, value: Any?)
    fun c(decoder: lo1): Any?
    fun d(): Array<ItemFormat>

    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor get() = a()
    override fun serialize(encoder: Encoder, value: Any?) = b(encoder as? mo7 ?: mo7(encoder), value)
    override fun deserialize(decoder: Decoder): Any? = c(decoder as? lo1 ?: lo1(decoder))
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(*d())
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()
}
