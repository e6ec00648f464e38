/*
 * Gives CompositeDecoder's element-reading methods one-letter names, each passing its arguments on
 * unchanged. A caller loops on g for the next element index, reads that index with the matching
 * typed method, and finishes with a.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor as KSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder

/**
 * kotlinx.serialization's CompositeDecoder under the obfuscated files' name and method names.
 */
interface s51 : CompositeDecoder {
    /**
     * Returns the next element's index, or CompositeDecoder.DECODE_DONE (-1) once no elements
     * remain, which ends the caller's loop.
     */
    fun g(descriptor: KSerialDescriptor): Int = decodeElementIndex(descriptor)
    fun l(descriptor: KSerialDescriptor, index: Int): String = decodeStringElement(descriptor, index)
    fun x(descriptor: KSerialDescriptor, index: Int): Boolean = decodeBooleanElement(descriptor, index)
    fun q(descriptor: KSerialDescriptor, index: Int): Int = decodeIntElement(descriptor, index)
    fun p(descriptor: KSerialDescriptor, index: Int, deserializer: DeserializationStrategy<Any?>, previousValue: Any?): Any? =
        decodeSerializableElement(descriptor, index, deserializer, previousValue)
    /**
     * Unlike p, this accepts a null in the input and returns it as null.
     */
    fun w(descriptor: KSerialDescriptor, index: Int, deserializer: DeserializationStrategy<Any?>, previousValue: Any?): Any? =
        decodeNullableSerializableElement(descriptor, index, deserializer, previousValue)
    fun a(descriptor: KSerialDescriptor) = endStructure(descriptor)
}
