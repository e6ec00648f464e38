package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * One element of a RecordSerializer: its name, serializer, whether it may be absent, and how to
 * read it from the value.
 */
class RecordField<T>(val name: String, val serializer: KSerializer<*>, val optional: Boolean, val get: (T) -> Any?)

/**
 * Serializer of a class written element by element, like the class serializers of the other files:
 * build gets the decoded values by element index (null where absent) and fills in the defaults; a
 * required element that is absent fails with MissingFieldException.
 */
@Suppress("UNCHECKED_CAST")
class RecordSerializer<T>(serialName: String, private val fields: List<RecordField<T>>, private val build: (Array<Any?>) -> T) :
    KSerializer<Any?>, ItemFormat {

    override val descriptor = buildClassSerialDescriptor(serialName) {
        fields.forEach { element(it.name, it.serializer.descriptor, isOptional = it.optional) }
    }

    private val required = fields.foldIndexed(0) { i, mask, field -> if (field.optional) mask else mask or (1 shl i) }

    override fun serialize(encoder: Encoder, value: Any?) = encoder.encodeStructure(descriptor) {
        fields.forEachIndexed { i, field ->
            encodeSerializableElement(descriptor, i, field.serializer as KSerializer<Any?>, field.get(value as T))
        }
    }

    override fun deserialize(decoder: Decoder): Any? = decoder.decodeStructure(descriptor) {
        val values = arrayOfNulls<Any?>(fields.size)
        var seen = 0
        while (true) {
            val index = decodeElementIndex(descriptor)
            if (index == -1) break
            if (index !in fields.indices) SerializationErrors.unknownField(index)
            values[index] = decodeSerializableElement(descriptor, index, fields[index].serializer as KSerializer<Any?>, values[index])
            seen = seen or (1 shl index)
        }
        build(checkSeen(seen, required, descriptor, values))
    }
}
