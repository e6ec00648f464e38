package unnamed

import kotlinx.serialization.descriptors.PrimitiveKind

/**
 * The kinds descriptors are built with.
 */
object SerialKinds {
    @JvmField
    val primitiveKind: PrimitiveKind = PrimitiveKind.STRING
}
