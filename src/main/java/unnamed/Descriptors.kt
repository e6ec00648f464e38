/*
 * Exposes PrimitiveSerialDescriptor through one static method.
 */
package unnamed

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor as KSerialDescriptor

/**
 * Builds descriptors of plain values.
 */
object Descriptors {
    /**
     * JvmStatic lets Java callers write Descriptors.primitive(...) instead of going through
     * INSTANCE.
     */
    @JvmStatic
    fun primitive(serialName: String, kind: PrimitiveKind): KSerialDescriptor = PrimitiveSerialDescriptor(serialName, kind)
}
