/*
 * Describes one gallery image with its source, an optional thumbnail and a type that defaults to
 * "regular", serialized through a three-field RecordSerializer.
 */
package com.syvinor.uwcore.ktx.database.entities

import androidx.annotation.Keep
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import unnamed.RecordField
import unnamed.RecordSerializer

@kotlinx.serialization.Serializable
@Keep
class GalleryImage(
    val image: String,
    var thumb: String? = null,
    var type: String = "regular",
    @kotlinx.serialization.Transient
    var galleryId: Int = 0
) {
    @Suppress("UNCHECKED_CAST")
    companion object {
        private val serializer = RecordSerializer<GalleryImage>("com.syvinor.uwcore.ktx.database.entities.GalleryImage", listOf(
            RecordField("image", String.serializer(), false) { it.image },
            RecordField("thumb", String.serializer().nullable, true) { it.thumb },
            RecordField("type", String.serializer(), true) { it.type },
        )) { v ->
            GalleryImage(v[0] as String, v[1] as String?, v[2] as String? ?: "regular")
        }

        fun serializer(): KSerializer<GalleryImage> = serializer as KSerializer<GalleryImage>
    }
}
