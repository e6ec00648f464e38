/*
 * Represents a named gallery holding featured and regular lists of GalleryImage. It is encoded
 * through a RecordSerializer whose field list and positional factory must stay in the same order.
 */
package com.syvinor.uwcore.ktx.database.entities

import androidx.annotation.Keep
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import unnamed.RecordField
import unnamed.RecordSerializer
import kotlinx.serialization.builtins.ListSerializer

@kotlinx.serialization.Serializable
@Keep
class Gallery(
    var id: Int = 0,
    val name: String,
    val featured: List<GalleryImage> = emptyList(),
    val images: List<GalleryImage> = emptyList()
) {
    /**
     * Builds a gallery with both image lists empty, for when only the id and name are known.
     */
    constructor(id: Int, name: String) : this(id, name, emptyList(), emptyList())

    @Suppress("UNCHECKED_CAST")
    companion object {
        // Each list field uses ListSerializer over GalleryImage's serializer. The factory replaces
        // a null list with an empty list and a null id with 0.
        private val serializer = RecordSerializer<Gallery>("com.syvinor.uwcore.ktx.database.entities.Gallery", listOf(
            RecordField("id", Int.serializer(), true) { it.id },
            RecordField("name", String.serializer(), false) { it.name },
            RecordField("featured", ListSerializer(GalleryImage.serializer()), true) { it.featured },
            RecordField("images", ListSerializer(GalleryImage.serializer()), true) { it.images },
        )) { v ->
            Gallery(v[0] as Int? ?: 0, v[1] as String, v[2] as List<GalleryImage>? ?: emptyList(), v[3] as List<GalleryImage>? ?: emptyList())
        }

        fun serializer(): KSerializer<Gallery> = serializer as KSerializer<Gallery>
    }
}
