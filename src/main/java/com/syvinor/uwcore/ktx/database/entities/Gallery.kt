package com.syvinor.uwcore.ktx.database.entities

import androidx.annotation.Keep

@kotlinx.serialization.Serializable
@Keep
class Gallery(
    var id: Int = 0,
    val name: String,
    val featured: List<GalleryImage> = emptyList(),
    val images: List<GalleryImage> = emptyList()
) {
    /**
     * Two-argument overload that Java callers can use, since Kotlin default arguments are not
     * visible from Java.
     */
    constructor(id: Int, name: String) : this(id, name, emptyList(), emptyList())
}
