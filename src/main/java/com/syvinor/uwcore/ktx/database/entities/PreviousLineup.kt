package com.syvinor.uwcore.ktx.database.entities

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * name and image have no defaults, so decoding fails when either is absent. thumb may be missing.
 */
@Keep
@Serializable
class PreviousLineup(
    val name: String,
    val image: String,
    var thumb: String? = null
)
