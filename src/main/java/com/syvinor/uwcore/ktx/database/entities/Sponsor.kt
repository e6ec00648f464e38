package com.syvinor.uwcore.ktx.database.entities

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Only name is required; absent optional fields decode to their defaults.
 */
@Serializable
@Keep
class Sponsor(
    val name: String,
    var content: String? = null,
    var image: String? = null,
    var logo: String? = null,
    var sort: Int = 0,
    var url: String? = null,
)
