package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

/**
 * The encoder handed to a class serializer's write; its structures come back as StructureWriter.
 */
open class JsonWriter(val encoder: Encoder) : Encoder by encoder {
    override fun beginStructure(descriptor: kotlinx.serialization.descriptors.SerialDescriptor): StructureWriter =
        StructureWriter(encoder.beginStructure(descriptor))
}
