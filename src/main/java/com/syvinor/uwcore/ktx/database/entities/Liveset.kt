package com.syvinor.uwcore.ktx.database.entities

import androidx.annotation.Keep
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * Kept from shrinking so names match the JSON. The Date needs a contextual serializer registered
 * at runtime. title and year have no default and must be present.
 */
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
)
