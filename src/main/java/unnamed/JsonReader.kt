package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder

/**
 * The decoder handed to a class serializer's read; its structures come back as StructureReader.
 */
open class JsonReader(val decoder: Decoder) : Decoder by decoder {
    override fun beginStructure(descriptor: kotlinx.serialization.descriptors.SerialDescriptor): StructureReader =
        StructureReader(decoder.beginStructure(descriptor))
}
