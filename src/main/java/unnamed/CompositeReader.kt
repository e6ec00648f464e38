/*
 * Adds two default methods to CompositeDecoder that forward unchanged to its own element decoders.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor as KSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder

/**
 * kotlinx.serialization's CompositeDecoder under the name some readable files give it.
 */
interface CompositeReader : CompositeDecoder {
    /**
     * Nullable form: a null element comes back as null without running the deserializer.
     */
    fun decodeNullableElement(descriptor: KSerialDescriptor, index: Int, deserializer: DeserializationStrategy<Any?>, previousValue: Any?): Any? =
        decodeNullableSerializableElement(descriptor, index, deserializer, previousValue)

    /**
     * The deserializer always runs here, so a null input is its to handle.
     */
    fun decodeElement(descriptor: KSerialDescriptor, index: Int, deserializer: DeserializationStrategy<Any?>, previousValue: Any?): Any? =
        decodeSerializableElement(descriptor, index, deserializer, previousValue)
}
