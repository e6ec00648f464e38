/*
 * Reads an event's days from either JSON shape. Arrays decode as they are, an object becomes an
 * array of its values with the keys dropped, and any other element yields null. Encoding always
 * writes a plain list.
 */
package unnamed

import com.syvinor.uwcore.ktx.objects.EventDaySerializer
import com.syvinor.uwcore.ktx.objects.UWAppEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject

/**
 * An event's days: a JSON array of days, or an object whose values are the days; anything else
 * reads as null.
 */
object EventDayListSerializer : KSerializer<Any?>, ItemFormat {
    /**
     * The cast lets the shared day serializer be used as a typed element serializer for the list.
     */
    @Suppress("UNCHECKED_CAST")
    private val list = ListSerializer(EventDaySerializer.INSTANCE as KSerializer<UWAppEvent.EventDay>)

    override val descriptor = list.descriptor

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Any?) = encoder.encodeSerializableValue(list, value as List<UWAppEvent.EventDay>)

    override fun deserialize(decoder: Decoder): Any? {
        // Without a JsonDecoder there is no element to inspect, so only the plain list form can be
        // read.
        if (decoder !is JsonDecoder) return decoder.decodeSerializableValue(list)
        // For example, {"a": day1, "b": day2} decodes as [day1, day2].
        return when (val element = decoder.decodeJsonElement()) {
            is JsonArray -> decoder.json.decodeFromJsonElement(list, element)
            is JsonObject -> decoder.json.decodeFromJsonElement(list, JsonArray(element.values.toList()))
            else -> null
        }
    }
}
