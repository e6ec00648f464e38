package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

/**
 * JsonWriter as the obfuscated files name it; d begins a structure.
 */
class mo7(encoder: Encoder) : JsonWriter(encoder) {
    fun d(descriptor: kotlinx.serialization.descriptors.SerialDescriptor): StructureWriter = beginStructure(descriptor)
}
