/*
 * Models a content payload (artists, stages, performances, livesets, galleries, lineups, sponsors
 * and a sitemap with map annotations) as nested serializable data classes. Each class has a
 * primary constructor for normal use and a secondary constructor taking a seen mask, which routes
 * its first property through checkSeen and applies non-null assertions to required properties.
 * Writing goes through each companion's write$Self method, which emits properties by element index
 * in declaration order and hands nested values to the matching serializer instance. Sitemap and
 * Annotation keep raw coordinates private and expose transient Coordinate values built at
 * construction.
 */
package com.syvinor.uwcore.ktx.objects

import androidx.annotation.Keep
import com.syvinor.uwcore.ktx.database.entities.Annotation.Coordinate
import com.syvinor.uwcore.ktx.database.entities.AnnotationGroup
import com.syvinor.uwcore.ktx.database.entities.AnnotationType
import com.syvinor.uwcore.ktx.database.entities.Artist
import com.syvinor.uwcore.ktx.database.entities.Gallery
import com.syvinor.uwcore.ktx.database.entities.Liveset
import com.syvinor.uwcore.ktx.database.entities.Performance
import com.syvinor.uwcore.ktx.database.entities.PreviousLineup
import com.syvinor.uwcore.ktx.database.entities.Sitemap.Boundaries
import com.syvinor.uwcore.ktx.database.entities.Sponsor
import com.syvinor.uwcore.ktx.database.entities.Stage
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import unnamed.LazyOwner
import unnamed.ListSerializer
import unnamed.checkSeen
import unnamed.serializerOf

/**
 * All eight sections are nullable and are written through encodeNullableSerializableElement, so
 * any one of them may be null without breaking writing.
 */
@Serializable
@Keep
data class UWAppContent(
    val artists: List<Artist>?,
    val stages: List<Stage>?,
    val performances: List<Performance>?,
    val livesets: List<Liveset>?,
    val galleries: List<Gallery>?,
    val lineups: SourceLineup?,
    val sponsors: List<Sponsor>?,
    val sitemap: Sitemap?
) {

    /**
     * 255 is eight set bits, one for each of the eight properties. The artists value passes
     * through checkSeen together with that mask and the shared descriptor before it reaches the
     * primary constructor.
     */
    constructor(
        seen: Int, artists: List<Artist>?, stages: List<Stage>?, performances: List<Performance>?, livesets: List<Liveset>?,
        galleries: List<Gallery>?, lineups: SourceLineup?, sponsors: List<Sponsor>?, sitemap: Sitemap?, marker: Any?
    ) : this(checkSeen(seen, 255, UWAppContentSerializer.INSTANCE.descriptor, artists), stages, performances, livesets,
        galleries, lineups, sponsors, sitemap)

    // What the serialization plugin would generate; UWAppContentSerializer reads and writes through it
    @Suppress("UNCHECKED_CAST")
    companion object {
        // Slots are indexed by element position. Slots 5 and 7 (lineups, sitemap) are null because
        // write$Self encodes those with SourceLineupSerializer and SitemapSerializer directly.
        // Every other slot wraps a list serializer in a LazyOwner lambda.
        @JvmField
        val `$childSerializers`: Array<LazyOwner?> = arrayOf(
            LazyOwner { ListSerializer(Artist.serializer(), 0) }, LazyOwner { ListSerializer(Stage.serializer(), 0) },
            LazyOwner { ListSerializer(Performance.serializer(), 0) }, LazyOwner { ListSerializer(Liveset.serializer(), 0) },
            LazyOwner { ListSerializer(Gallery.serializer(), 0) }, null, LazyOwner { ListSerializer(Sponsor.serializer(), 0) }, null
        )

        // Returns the shared UWAppContentSerializer instance; the unchecked cast is covered by the
        // companion's @Suppress.
        fun serializer(): KSerializer<UWAppContent> = UWAppContentSerializer.INSTANCE as KSerializer<UWAppContent>

        @JvmStatic
        fun `write$Self$uwcore_ktx`(self: UWAppContent, output: CompositeEncoder, descriptor: SerialDescriptor) {
            val children = `$childSerializers`
            // Indices 0–7 follow declaration order, so reordering properties changes the element
            // positions that get written.
            output.encodeNullableSerializableElement(descriptor, 0, serializerOf(children[0]), self.artists)
            output.encodeNullableSerializableElement(descriptor, 1, serializerOf(children[1]), self.stages)
            output.encodeNullableSerializableElement(descriptor, 2, serializerOf(children[2]), self.performances)
            output.encodeNullableSerializableElement(descriptor, 3, serializerOf(children[3]), self.livesets)
            output.encodeNullableSerializableElement(descriptor, 4, serializerOf(children[4]), self.galleries)
            // Uses the serializer instance directly, matching the null slot 5 in the child array.
            output.encodeNullableSerializableElement(descriptor, 5, SourceLineupSerializer.INSTANCE, self.lineups)
            output.encodeNullableSerializableElement(descriptor, 6, serializerOf(children[6]), self.sponsors)
            output.encodeNullableSerializableElement(descriptor, 7, SitemapSerializer.INSTANCE, self.sitemap)
        }
    }

    /**
     * Wraps only the previous lineups, and that wrapper may itself be null.
     */
    @Serializable
    @Keep
    data class SourceLineup(
        val previous: Previous?
    ) {
        /**
         * Mask 1 covers the single property; previous stays nullable, so no assertion is applied.
         */
        constructor(seen: Int, previous: Previous?, marker: Any?) :
            this(checkSeen(seen, 1, SourceLineupSerializer.INSTANCE.descriptor, previous))

        companion object {
            @JvmStatic
            fun `write$Self$uwcore_ktx`(self: SourceLineup, output: CompositeEncoder, descriptor: SerialDescriptor) {
                // previous is nullable, so the nullable element call is used with
                // PreviousSerializer.
                output.encodeNullableSerializableElement(descriptor, 0, PreviousSerializer.INSTANCE, self.previous)
            }
        }

        /**
         * data is the only property and is non-nullable, unlike every property of the enclosing
         * classes.
         */
        @Serializable
        @Keep
        data class Previous(
            val data: List<PreviousLineup>
        ) {
            /**
             * data!! throws a NullPointerException when decoding supplies null, because data is
             * declared non-nullable.
             */
            constructor(seen: Int, data: List<PreviousLineup>?, marker: Any?) :
                this(checkSeen(seen, 1, PreviousSerializer.INSTANCE.descriptor, data)!!)

            companion object {
                // A single slot holds the list serializer for PreviousLineup entries used by
                // write$Self.
                @JvmField
                val `$childSerializers`: Array<LazyOwner?> = arrayOf(LazyOwner { ListSerializer(PreviousLineup.serializer(), 0) })

                @JvmStatic
                fun `write$Self$uwcore_ktx`(self: Previous, output: CompositeEncoder, descriptor: SerialDescriptor) {
                    // The non-nullable element call is used here, matching the non-null data list.
                    output.encodeSerializableElement(descriptor, 0, serializerOf(`$childSerializers`[0]), self.data)
                }
            }
        }

    }


    @Serializable
    @Keep
    data class Sitemap(
        val category: String,
        val styleUrl: String?,
        val imageUrl: String?,
        val minZoomScale: Int?,
        val maxZoomScale: Int?,
        val annotations: List<Annotation>,
        private val boundsSwLat: Double?,
        private val boundsSwLng: Double?,
        private val boundsNeLat: Double?,
        private val boundsNeLng: Double?
    ) {

        // Missing bounds default to 0.0
        @Transient
        val boundaries = Boundaries(
            Coordinate(
                boundsSwLat ?: 0.0,
                boundsSwLng ?: 0.0
            ),
            Coordinate(
                boundsNeLat ?: 0.0,
                boundsNeLng ?: 0.0
            )
        )

        /**
         * 1023 is ten set bits, one per property. category!! and annotations!! throw a
         * NullPointerException when decoding provides null for either.
         */
        constructor(
            seen: Int, category: String?, styleUrl: String?, imageUrl: String?, minZoomScale: Int?, maxZoomScale: Int?,
            annotations: List<Annotation>?, boundsSwLat: Double?, boundsSwLng: Double?, boundsNeLat: Double?,
            boundsNeLng: Double?, marker: Any?
        ) : this(checkSeen(seen, 1023, SitemapSerializer.INSTANCE.descriptor, category)!!, styleUrl, imageUrl, minZoomScale,
            maxZoomScale, annotations!!, boundsSwLat, boundsSwLng, boundsNeLat, boundsNeLng)

        companion object {
            // Only slot 5 (annotations) has an entry; every other element is written with a fixed
            // serializer in write$Self.
            @JvmField
            val `$childSerializers`: Array<LazyOwner?> =
                arrayOf(null, null, null, null, null, LazyOwner { ListSerializer(AnnotationSerializer.INSTANCE, 0) }, null, null, null, null)

            @JvmStatic
            fun `write$Self$uwcore_ktx`(self: Sitemap, output: CompositeEncoder, descriptor: SerialDescriptor) {
                // category is non-nullable, so it is written with the plain string element call at
                // index 0.
                output.encodeStringElement(descriptor, 0, self.category)
                output.encodeNullableSerializableElement(descriptor, 1, unnamed.StringItemFormat, self.styleUrl)
                output.encodeNullableSerializableElement(descriptor, 2, unnamed.StringItemFormat, self.imageUrl)
                output.encodeNullableSerializableElement(descriptor, 3, unnamed.IntItemFormat, self.minZoomScale)
                output.encodeNullableSerializableElement(descriptor, 4, unnamed.IntItemFormat, self.maxZoomScale)
                // annotations is non-nullable, so the non-nullable element call is used with the
                // list serializer from slot 5.
                output.encodeSerializableElement(descriptor, 5, serializerOf(`$childSerializers`[5]), self.annotations)
                // The raw private bounds are written, not boundaries. A null bound is therefore
                // written as null even though boundaries reports it as 0.0.
                output.encodeNullableSerializableElement(descriptor, 6, unnamed.DoubleItemFormat, self.boundsSwLat)
                output.encodeNullableSerializableElement(descriptor, 7, unnamed.DoubleItemFormat, self.boundsSwLng)
                output.encodeNullableSerializableElement(descriptor, 8, unnamed.DoubleItemFormat, self.boundsNeLat)
                output.encodeNullableSerializableElement(descriptor, 9, unnamed.DoubleItemFormat, self.boundsNeLng)
            }
        }

        /**
         * id and title are the only non-nullable properties. latitude and longitude are private
         * and surface only through the transient coordinate, which is built in the initializer.
         * For example, latitude 51.2 with longitude null gives Coordinate(51.2, 0.0).
         */
        @Serializable
        @Keep
        data class Annotation(
            val id: Int,
            val title: String,
            val image: String?,
            val content: String?,
            val menuImage: String?,
            val icon: String?,
            val facebook: String?,
            val twitter: String?,
            val instagram: String?,
            val website: String?,
            private val latitude: Double?,
            private val longitude: Double?,
            val group: AnnotationGroup?,
            val type: AnnotationType?,
            val stageId: Int?
        ) {

            @Transient
            val coordinate = Coordinate(
                latitude ?: 0.0,
                longitude ?: 0.0
            )

            /**
             * 0x7FFF is fifteen set bits, one per property. id passes through checkSeen, and
             * title!! throws a NullPointerException when decoding supplies null.
             */
            constructor(
                seen: Int, id: Int, title: String?, image: String?, content: String?, menuImage: String?, icon: String?,
                facebook: String?, twitter: String?, instagram: String?, website: String?, latitude: Double?,
                longitude: Double?, group: AnnotationGroup?, type: AnnotationType?, stageId: Int?, marker: Any?
            ) : this(checkSeen(seen, 0x7FFF, AnnotationSerializer.INSTANCE.descriptor, id), title!!, image, content, menuImage,
                icon, facebook, twitter, instagram, website, latitude, longitude, group, type, stageId)

            companion object {
                @JvmStatic
                fun `write$Self$uwcore_ktx`(self: Annotation, output: CompositeEncoder, descriptor: SerialDescriptor) {
                    // id and title use primitive element calls because neither can be null;
                    // indices 0–14 follow declaration order.
                    output.encodeIntElement(descriptor, 0, self.id)
                    output.encodeStringElement(descriptor, 1, self.title)
                    // Annotation's optional strings, doubles and ints go through StringSerializer,
                    // DoubleSerializer and IntSerializer, where Sitemap uses the ItemFormat
                    // objects.
                    output.encodeNullableSerializableElement(descriptor, 2, unnamed.StringSerializer, self.image)
                    output.encodeNullableSerializableElement(descriptor, 3, unnamed.StringSerializer, self.content)
                    output.encodeNullableSerializableElement(descriptor, 4, unnamed.StringSerializer, self.menuImage)
                    output.encodeNullableSerializableElement(descriptor, 5, unnamed.StringSerializer, self.icon)
                    output.encodeNullableSerializableElement(descriptor, 6, unnamed.StringSerializer, self.facebook)
                    output.encodeNullableSerializableElement(descriptor, 7, unnamed.StringSerializer, self.twitter)
                    output.encodeNullableSerializableElement(descriptor, 8, unnamed.StringSerializer, self.instagram)
                    output.encodeNullableSerializableElement(descriptor, 9, unnamed.StringSerializer, self.website)
                    // The private raw latitude and longitude are written, not coordinate, so nulls
                    // are written as null rather than 0.0.
                    output.encodeNullableSerializableElement(descriptor, 10, unnamed.DoubleSerializer, self.latitude)
                    output.encodeNullableSerializableElement(descriptor, 11, unnamed.DoubleSerializer, self.longitude)
                    // group and type are written with their own serializers and may be null.
                    output.encodeNullableSerializableElement(descriptor, 12, unnamed.AnnotationGroupSerializer, self.group)
                    output.encodeNullableSerializableElement(descriptor, 13, unnamed.AnnotationTypeSerializer, self.type)
                    output.encodeNullableSerializableElement(descriptor, 14, unnamed.IntSerializer, self.stageId)
                }
            }

        }

    }

}
