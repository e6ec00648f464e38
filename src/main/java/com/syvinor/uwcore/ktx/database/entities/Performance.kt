package com.syvinor.uwcore.ktx.database.entities

import androidx.annotation.Keep
import com.syvinor.uwcore.ktx.database.entities.Artist.Compact
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import unnamed.DateSerializer
import java.util.Date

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
     * Builds a Performance without artists or date, passing null for both.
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


    /**
     * Leaves out id, content and artists.
     */
    override fun toString(): String {
        return " [Performance] { Name: $name, Start time: $startTime, End time: $endTime, Stage: $stageId, Date: $date }"
    }

}
