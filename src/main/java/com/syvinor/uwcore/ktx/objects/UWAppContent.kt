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

    @Serializable
    @Keep
    data class SourceLineup(
        val previous: Previous?
    ) {

        /**
         * A null data list fails decoding here, not just an empty one.
         */
        @Serializable
        @Keep
        data class Previous(
            val data: List<PreviousLineup>
        )

    }


    /**
     * The four bounds fields are decoded but private, so callers read them only through
     * boundaries, which is rebuilt whenever the object is constructed or copied.
     */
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

            // Computed once per construction and never read from or written to JSON. A missing
            // latitude or longitude becomes 0.0, so it cannot be told apart from a real zero.
            @Transient
            val coordinate = Coordinate(
                latitude ?: 0.0,
                longitude ?: 0.0
            )

        }

    }

}
