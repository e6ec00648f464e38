package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * The JSON format the selected events are stored in (kotlinx.serialization's default format).
 */
object EventJsonCodec {
    @JvmField
    val json: Json = Json.Default

    @Suppress("UNCHECKED_CAST")
    fun encodeToString(serializer: KSerializer<*>, value: Any?): String =
        json.encodeToString(serializer as KSerializer<Any?>, value)
}
