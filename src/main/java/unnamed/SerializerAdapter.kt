package unnamed

import kotlinx.serialization.KSerializer

/**
 * Any kotlinx.serialization serializer under the serializer names the files use.
 */
@Suppress("UNCHECKED_CAST")
class SerializerAdapter(serializer: KSerializer<*>) : KSerializer<Any?> by (serializer as KSerializer<Any?>), ItemFormat
