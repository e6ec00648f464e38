package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/**
 * The nullable form of a serializer, under every serializer name the files use.
 */
@Suppress("UNCHECKED_CAST")
class NullableFormat(serializer: KSerializer<*>) :
    KSerializer<Any?> by (serializer as KSerializer<Any>).nullable, ItemFormat
