/*
 * Sitemap describes one map, with an optional Boundaries box given by its south-west and
 * north-east Coordinates. Only the nested Boundaries is @Serializable, and its companion writes
 * the two corners as elements 0 and 1.
 */
package com.syvinor.uwcore.ktx.database.entities

import androidx.annotation.Keep
import com.syvinor.uwcore.ktx.database.entities.Annotation.Coordinate
import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import unnamed.checkSeen

class Sitemap(
    var sitemapId: Int,
    val name: String,
    val path: String?,
    val title: String?,
    @JvmField
    val boundaries: Boundaries?,
    val priority: Int,
    val count: Int
) {
    @Keep
    @Serializable
    data class Boundaries(
        val southWest: Coordinate,
        val northEast: Coordinate
    ) {
        /**
         * Rebuilds a Boundaries from decoded values. seen goes to checkSeen together with 3 and
         * the descriptor, and both corners are forced non-null with !!, so a null northEast throws
         * NullPointerException. marker is not used.
         */
        constructor(seen: Int, southWest: Coordinate?, northEast: Coordinate?, marker: Any?) :
            this(checkSeen(seen, 3, BoundariesSerializer.INSTANCE.descriptor, southWest)!!, northEast!!)

        @Suppress("UNCHECKED_CAST")
        companion object {
            fun serializer(): KSerializer<Boundaries> = BoundariesSerializer.INSTANCE as KSerializer<Boundaries>

            @JvmStatic
            fun `write$Self$uwcore_ktx`(self: Boundaries, output: CompositeEncoder, descriptor: SerialDescriptor) {
                output.encodeSerializableElement(descriptor, 0, CoordinateSerializer.INSTANCE, self.southWest)
                output.encodeSerializableElement(descriptor, 1, CoordinateSerializer.INSTANCE, self.northEast)
            }
        }
    }
}
