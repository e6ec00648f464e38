package unnamed

import kotlinx.serialization.json.Json

/**
 * kotlinx.serialization's default JSON format under the name the database adapters use.
 */
class JsonCodec private constructor(private val json: Json) {

    fun encodeToString(format: ItemFormat, value: Any?): String = json.encodeToString(format, value)

    fun decodeFromString(format: ItemFormat, text: String): Any? = json.decodeFromString(format, text)

    companion object {
        @JvmField
        val DEFAULT = JsonCodec(Json.Default)

        @JvmField
        val INSTANCE = DEFAULT
    }
}
