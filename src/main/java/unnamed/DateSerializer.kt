/*
 * Turns a Date into a yyyy-MM-dd string and back through kotlinx.serialization, with JSON null
 * passed through as null.
 */
package unnamed

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A calendar day written as yyyy-MM-dd, at midnight UTC as the event's days are; text that is not
 * one reads as null.
 */
object DateSerializer : KSerializer<Date?> {
    override val descriptor = PrimitiveSerialDescriptor("com.syvinor.uwcore.ktx.DateSerializer", PrimitiveKind.STRING)

    /**
     * A new format per call keeps SimpleDateFormat, which holds parse state, from being shared
     * across threads; UTC fixes the day boundary whatever the device's zone.
     */
    private fun format() = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    override fun serialize(encoder: Encoder, value: Date?) {
        if (value == null) encoder.encodeNull() else encoder.encodeString(format().format(value))
    }

    override fun deserialize(decoder: Decoder): Date? {
        // A null mark returns null without trying to read a string.
        if (!decoder.decodeNotNullMark()) return decoder.decodeNull()
        return try {
            format().parse(decoder.decodeString())
        } catch (e: ParseException) {
            null
        }
    }
}
