/*
 * Performance holds one scheduled set on a stage, with optional start and end times, and answers
 * whether a given moment falls inside it. Its companion builds the KSerializer from an ordered
 * field list and a rebuilding lambda, as the other entities here do. dayId is @Transient and
 * absent from that list, so it is never written and always comes back null after decoding. A
 * secondary constructor serves callers that have no artists or date.
 */
package com.syvinor.uwcore.ktx.database.entities

import androidx.annotation.Keep
import com.syvinor.uwcore.ktx.database.entities.Artist.Compact
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import unnamed.DateSerializer
import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import unnamed.RecordField
import unnamed.RecordSerializer
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.builtins.ListSerializer

@Keep
@Serializable
class Performance (
    var id: Int = 0,
    var artistType: Int = 0,
    var content: String? = null,
    var endTime: @Contextual Date? = null,
    var image: String? = null,
    var livesetName: String? = null,
    val name: String,
    var sort: Int = 0,
    val startTime: @Contextual Date? = null,
    var youtubeId: String? = null,
    @Transient var dayId: Int? = null,
    var stageId: Int? = null,
    val artists: List<Compact>? = null,
    @Serializable(with = DateSerializer::class) val date: Date? = null
) {
    /**
     * Takes the twelve scalar values and passes null for artists and date.
     */
    constructor(
        id: Int = 0,
        artistType: Int = 0,
        content: String? = null,
        endTime: Date? = null,
        image: String? = null,
        livesetName: String? = null,
        name: String,
        sort: Int = 0,
        startTime: Date? = null,
        youtubeId: String? = null,
        dayId: Int? = null,
        stageId: Int? = null
    ) : this(
        id, artistType, content, endTime,
        image, livesetName, name, sort,
        startTime, youtubeId, dayId,
        stageId, null, null
        )


    /** Whether the set runs at the given time (epoch milliseconds): from its start until its end. */
    fun isCurrent(time: Long): Boolean {
        // A missing start or end means the set is never current.
        val start = startTime ?: return false
        val end = endTime ?: return false
        // The range includes the start and excludes the end: with start 1000 and end 2000, time
        // 1000 gives true and time 2000 gives false.
        return time >= start.time && time < end.time
    }

    override fun toString(): String {
        return " [Performance] { Name: $name, Start time: $startTime, End time: $endTime, Stage: $stageId, Date: $date }"
    }

    @Suppress("UNCHECKED_CAST")
    companion object {
        /**
         * The thirteen fields follow constructor order minus dayId, so the lambda maps v[10] to
         * stageId and puts null in dayId's place. stageId, artists and date stay null when decoded
         * as null, while id, artistType and sort fall back to 0. date uses DateSerializer,
         * matching its property annotation, while endTime and startTime go through the contextual
         * Date serializer.
         */
        private val serializer = RecordSerializer<Performance>("com.syvinor.uwcore.ktx.database.entities.Performance", listOf(
            RecordField("id", Int.serializer(), true) { it.id },
            RecordField("artistType", Int.serializer(), true) { it.artistType },
            RecordField("content", String.serializer().nullable, true) { it.content },
            RecordField("endTime", ContextualSerializer(Date::class).nullable, true) { it.endTime },
            RecordField("image", String.serializer().nullable, true) { it.image },
            RecordField("livesetName", String.serializer().nullable, true) { it.livesetName },
            RecordField("name", String.serializer(), false) { it.name },
            RecordField("sort", Int.serializer(), true) { it.sort },
            RecordField("startTime", ContextualSerializer(Date::class).nullable, true) { it.startTime },
            RecordField("youtubeId", String.serializer().nullable, true) { it.youtubeId },
            RecordField("stageId", Int.serializer().nullable, true) { it.stageId },
            RecordField("artists", ListSerializer(Compact.serializer()).nullable, true) { it.artists },
            RecordField("date", DateSerializer, true) { it.date },
        )) { v ->
            Performance(v[0] as Int? ?: 0, v[1] as Int? ?: 0, v[2] as String?, v[3] as Date?, v[4] as String?, v[5] as String?,
                v[6] as String, v[7] as Int? ?: 0, v[8] as Date?, v[9] as String?, null, v[10] as Int?, v[11] as List<Compact>?, v[12] as Date?)
        }

        fun serializer(): KSerializer<Performance> = serializer as KSerializer<Performance>
    }

}
