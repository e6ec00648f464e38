package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * kotlinx.serialization's CompositeEncoder under the obfuscated files' name; a ends the structure.
 */
interface u51 : CompositeEncoder {
    fun a(descriptor: kotlinx.serialization.descriptors.SerialDescriptor) = endStructure(descriptor)
}
