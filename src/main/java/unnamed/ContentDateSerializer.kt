/*
 * Reads a date from the raw JSON element by trying a long first and then three text parsers in
 * turn, each only after the one before has thrown, and writes non-null dates back as their epoch
 * milliseconds.
 */
package unnamed

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * The content's dates (set times): epoch milliseconds, or ISO-8601 text with an offset, or
 * "yyyy-MM-dd HH:mm:ss" and "yyyy-MM-dd" taken as UTC; other text reads as null. Written as
 * epoch milliseconds.
 */
object ContentDateSerializer : KSerializer<Date?> {
    /**
     * Declared as a long to match serialize; text still reads because deserialize works on the
     * JSON element, not on this descriptor.
     */
    override val descriptor = PrimitiveSerialDescriptor("com.syvinor.uwcore.ktx.ISODateSerializer", PrimitiveKind.LONG)

    override fun serialize(encoder: Encoder, value: Date?) {
        if (value == null) encoder.encodeNull() else encoder.encodeLong(value.time)
    }

    override fun deserialize(decoder: Decoder): Date? {
        // Needs a JSON decoder; arrays and objects give null.
        val element = (decoder as JsonDecoder).decodeJsonElement() as? JsonPrimitive ?: return null
        element.longOrNull?.let { return Date(it) }
        val text = element.content
        // JSON null and non-string literals such as true end here.
        if (element.isString.not() || text.isBlank()) return null
        // A bare date becomes UTC midnight: epoch day times 86,400,000 ms per day, so day 1 gives
        // 86,400,000.
        return runCatching { Date.from(OffsetDateTime.parse(text).toInstant()) }
            .recoverCatching { Date.from(LocalDateTime.parse(text, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).toInstant(ZoneOffset.UTC)) }
            .recoverCatching { Date(LocalDate.parse(text).toEpochDay() * 86_400_000L) }
            .getOrNull()
    }
}
