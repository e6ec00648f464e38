/*
 * Writes a date as its day in yyyy-MM-dd form and reads text back through AppDataStore.date,
 * failing when that returns null.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A news item's date as its calendar day ("2026-07-17", any time after it is left out). */
object NewsDateSerializer : KSerializer<Date> {
    override val descriptor = PrimitiveSerialDescriptor("NewsDate", PrimitiveKind.STRING)

    /**
     * A fresh SimpleDateFormat per call means no formatter instance is shared between threads;
     * Locale.US keeps the digits ASCII, and the time zone is the device default.
     */
    override fun serialize(encoder: Encoder, value: Date) =
        encoder.encodeString(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(value))

    override fun deserialize(decoder: Decoder): Date =
        AppDataStore.date(decoder.decodeString()) ?: throw IllegalArgumentException("Not a date")
}
