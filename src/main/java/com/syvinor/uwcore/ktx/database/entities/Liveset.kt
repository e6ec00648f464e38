/*
 * Liveset holds one live set's record, and its companion builds a kotlinx KSerializer for it from
 * a list of named fields, each paired with a getter, plus a lambda that rebuilds the object from
 * decoded values. The two search helpers do case-insensitive substring checks on title and
 * livesetName, and a null livesetName never matches.
 */
package com.syvinor.uwcore.ktx.database.entities

import androidx.annotation.Keep
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import unnamed.RecordField
import unnamed.RecordSerializer
import kotlinx.serialization.ContextualSerializer

@Keep
@Serializable
class Liveset(
    var id: Int = 0,
    var content: String? = null,
    var date: @Contextual Date? = null,
    var image: String? = null,
    var livesetName: String? = null,
    var sort: Int = 0,
    var stageId: Int = 0,
    var stageName: String? = null,
    val title: String,
    val year: Int,
    val youtubeId: String? = null
) {
    /** True when the live set's artist (its title) contains search, in any case. */
    fun anyArtistContains(search: String) = title.contains(search, ignoreCase = true)

    /** True when the live set's track (its name) contains search, in any case. */
    fun anyTrackMatches(search: String) = livesetName?.contains(search, ignoreCase = true) == true

    @Suppress("UNCHECKED_CAST")
    companion object {
        /**
         * Fields are listed in constructor order, and the lambda reads v by those same positions,
         * so adding or reordering a field means changing both. The Boolean is false only for title
         * and year, the two parameters with no default. A null in an Int slot falls back to 0 (a
         * null sort becomes 0), while title and year are cast with no fallback.
         */
        private val serializer = RecordSerializer<Liveset>("com.syvinor.uwcore.ktx.database.entities.Liveset", listOf(
            RecordField("id", Int.serializer(), true) { it.id },
            RecordField("content", String.serializer().nullable, true) { it.content },
            RecordField("date", ContextualSerializer(Date::class).nullable, true) { it.date },
            RecordField("image", String.serializer().nullable, true) { it.image },
            RecordField("livesetName", String.serializer().nullable, true) { it.livesetName },
            RecordField("sort", Int.serializer(), true) { it.sort },
            RecordField("stageId", Int.serializer(), true) { it.stageId },
            RecordField("stageName", String.serializer().nullable, true) { it.stageName },
            RecordField("title", String.serializer(), false) { it.title },
            RecordField("year", Int.serializer(), false) { it.year },
            RecordField("youtubeId", String.serializer().nullable, true) { it.youtubeId },
        )) { v ->
            Liveset(v[0] as Int? ?: 0, v[1] as String?, v[2] as Date?, v[3] as String?, v[4] as String?, v[5] as Int? ?: 0,
                v[6] as Int? ?: 0, v[7] as String?, v[8] as String, v[9] as Int, v[10] as String?)
        }

        fun serializer(): KSerializer<Liveset> = serializer as KSerializer<Liveset>
    }
}
