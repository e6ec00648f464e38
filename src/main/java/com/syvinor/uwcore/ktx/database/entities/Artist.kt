/*
 * Holds an artist record with an id, a required name and optional image and link fields, plus a
 * two-field Compact form. The companion builds a RecordSerializer from an ordered field list, each
 * entry pairing a name and element serializer with a getter, and a factory that rebuilds an Artist
 * from the decoded values by position. Compact instead goes through CompactArtistSerializer and a
 * static write method.
 */
package com.syvinor.uwcore.ktx.database.entities

import androidx.annotation.Keep
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import unnamed.RecordField
import unnamed.RecordSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import unnamed.checkSeen

@kotlinx.serialization.Serializable
@Keep
class Artist(
    var id: Int = 0,
    var appleMusic: String? = null,
    var facebook: String? = null,
    var image: String? = null,
    var instagram: String? = null,
    var logo: String? = null,
    val name: String,
    var soundcloud: String? = null,
    var spotify: String? = null,
    var twitter: String? = null,
    var videoId: String? = null,
    var website: String? = null,
    var youtube: String? = null
) {
    /**
     * Prints only id and name, so the link fields never appear in logs.
     */
    override fun toString(): String {
        return "Artist(id=$id, name=$name)"
    }

    @Suppress("UNCHECKED_CAST")
    companion object {
        /**
         * The order of this list fixes each value's index in v in the factory, so the two must
         * change together. The boolean is true for exactly the properties that have constructor
         * defaults, and false only for name. A null id becomes 0, matching the default, while a
         * null name makes the non-null cast throw.
         */
        private val serializer = RecordSerializer<Artist>("com.syvinor.uwcore.ktx.database.entities.Artist", listOf(
            RecordField("id", Int.serializer(), true) { it.id },
            RecordField("appleMusic", String.serializer().nullable, true) { it.appleMusic },
            RecordField("facebook", String.serializer().nullable, true) { it.facebook },
            RecordField("image", String.serializer().nullable, true) { it.image },
            RecordField("instagram", String.serializer().nullable, true) { it.instagram },
            RecordField("logo", String.serializer().nullable, true) { it.logo },
            RecordField("name", String.serializer(), false) { it.name },
            RecordField("soundcloud", String.serializer().nullable, true) { it.soundcloud },
            RecordField("spotify", String.serializer().nullable, true) { it.spotify },
            RecordField("twitter", String.serializer().nullable, true) { it.twitter },
            RecordField("videoId", String.serializer().nullable, true) { it.videoId },
            RecordField("website", String.serializer().nullable, true) { it.website },
            RecordField("youtube", String.serializer().nullable, true) { it.youtube },
        )) { v ->
            Artist(v[0] as Int? ?: 0, v[1] as String?, v[2] as String?, v[3] as String?, v[4] as String?, v[5] as String?,
                v[6] as String, v[7] as String?, v[8] as String?, v[9] as String?, v[10] as String?, v[11] as String?, v[12] as String?)
        }

        fun serializer(): KSerializer<Artist> = serializer as KSerializer<Artist>
    }

    @kotlinx.serialization.Serializable
    @Keep
    data class Compact(
        val id: Int,
        val name: String
    ) {
        /**
         * The result of checkSeen, called with seen, 3, the descriptor and id, becomes id, and
         * name!! throws NullPointerException when name is null.
         */
        constructor(seen: Int, id: Int, name: String?, marker: Any?) :
            this(checkSeen(seen, 3, CompactArtistSerializer.INSTANCE.descriptor, id), name!!)

        @Suppress("UNCHECKED_CAST")
        companion object {
            fun serializer(): KSerializer<Compact> = CompactArtistSerializer.INSTANCE as KSerializer<Compact>

            @JvmStatic
            fun `write$Self$uwcore_ktx`(self: Compact, output: CompositeEncoder, descriptor: SerialDescriptor) {
                // Writes id at element index 0 and name at index 1, which must match the element
                // order of the descriptor passed in.
                output.encodeIntElement(descriptor, 0, self.id)
                output.encodeStringElement(descriptor, 1, self.name)
            }
        }
    }
}
