package com.syvinor.uwcore.ktx.database.entities

import androidx.annotation.Keep
import com.syvinor.uwcore.ktx.database.entities.Annotation.Coordinate
import kotlinx.serialization.Serializable

class Sitemap(
    var sitemapId: Int,
    val name: String,
    val path: String?,
    val title: String?,
    val boundaries: Boundaries?,
    val priority: Int,
    val count: Int
) {
    /**
     * southWest and northEast are opposite corners of the box.
     */
    @Keep
    @Serializable
    data class Boundaries(
        val southWest: Coordinate,
        val northEast: Coordinate
    )
}
