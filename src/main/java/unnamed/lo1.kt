package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder

/**
 * JsonReader as the obfuscated files name it; s begins a structure.
 */
class lo1(decoder: Decoder) : JsonReader(decoder) {
    fun s(descriptor: kotlinx.serialization.descriptors.SerialDescriptor): StructureReader = beginStructure(descriptor)
}
