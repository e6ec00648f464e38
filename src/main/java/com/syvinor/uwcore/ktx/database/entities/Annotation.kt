/*
 * Defines the Room row for the annotations table, with latitude and longitude flattened in from an
 * embedded Coordinate. Coordinate is also a kotlinx-serialization type whose companion hands out
 * its serializer and writes both fields. A secondary constructor builds a row from a sitemap
 * annotation plus pixel positions given by the caller.
 */
package com.syvinor.uwcore.ktx.database.entities

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syvinor.uwcore.ktx.objects.UWAppContent
import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import unnamed.checkSeen

/**
 * id is a plain primary key with no autoGenerate, so every row must carry its own unique id from
 * the source data.
 */
@Entity(tableName = "annotations")
data class Annotation(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int,

    @Embedded
    val coordinate: Coordinate,

    @ColumnInfo(name = "title")
    val title: String,

    @ColumnInfo(name = "image")
    val image: String?,

    @ColumnInfo(name = "content")
    val content: String?,

    @ColumnInfo(name = "thumbnail")
    val thumbnail: String?,

    @ColumnInfo(name = "icon")
    val icon: String?,

    @ColumnInfo(name = "facebook")
    val facebook: String?,

    @ColumnInfo(name = "twitter")
    val twitter: String?,

    @ColumnInfo(name = "instagram")
    val instagram: String?,

    @ColumnInfo(name = "website")
    val website: String?,

    @ColumnInfo(name = "pixelX")
    val pixelX: Int?,

    @ColumnInfo(name = "pixelY")
    val pixelY: Int?,

    @ColumnInfo(name = "stageId")
    val stageId: Int?

) {
    @Serializable
    @Keep
    data class Coordinate(
        @ColumnInfo(name = "latitude")
        val latitude: Double,

        @ColumnInfo(name = "longitude")
        val longitude: Double,

    ) {
        /**
         * True only when both values are exactly 0.0; for example, (0.0, 5.0) gives false.
         */
        fun isZero(): Boolean {
            return latitude == 0.0 && longitude == 0.0
        }

        /**
         * This is the deserialization path: the seen value and the serializer's descriptor go
         * through checkSeen, whose result becomes latitude before the primary constructor runs.
         */
        constructor(seen: Int, latitude: Double, longitude: Double, marker: Any?) :
            this(checkSeen(seen, 3, CoordinateSerializer.INSTANCE.descriptor, latitude), longitude)

        @Suppress("UNCHECKED_CAST")
        companion object {
            // Returns the shared CoordinateSerializer instance cast to the typed serializer.
            fun serializer(): KSerializer<Coordinate> = CoordinateSerializer.INSTANCE as KSerializer<Coordinate>

            @JvmStatic
            fun `write$Self$uwcore_ktx`(self: Coordinate, output: CompositeEncoder, descriptor: SerialDescriptor) {
                output.encodeDoubleElement(descriptor, 0, self.latitude)
                output.encodeDoubleElement(descriptor, 1, self.longitude)
            }
        }
    }

    // The thumbnail reuses the annotation's image
    constructor(annotation: UWAppContent.Sitemap.Annotation, pixelX: Int?, pixelY: Int?): this(
        id = annotation.id,
        coordinate = annotation.coordinate,
        title = annotation.title,
        image = annotation.image,
        content = annotation.content,
        thumbnail = annotation.image,
        icon = annotation.icon,
        facebook = annotation.facebook,
        twitter = annotation.twitter,
        instagram = annotation.instagram,
        website = annotation.website,
        pixelX = pixelX,
        pixelY = pixelY,
        stageId = annotation.stageId
    )
}
