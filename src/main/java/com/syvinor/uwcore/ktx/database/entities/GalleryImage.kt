package com.syvinor.uwcore.ktx.database.entities

import androidx.annotation.Keep

/**
 * galleryId is skipped by serialization, so decoded images keep 0 until it is set.
 */
@kotlinx.serialization.Serializable
@Keep
class GalleryImage(
    val image: String,
    var thumb: String? = null,
    var type: String = "regular",
    @kotlinx.serialization.Transient
    var galleryId: Int = 0
)
