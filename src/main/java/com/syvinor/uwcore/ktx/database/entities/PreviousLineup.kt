/*
 * PreviousLineup stores a past lineup's name and image with an optional thumb, and its companion
 * supplies a KSerializer built from an ordered field list.
 */
package com.syvinor.uwcore.ktx.database.entities

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import unnamed.RecordField
import unnamed.RecordSerializer

@Keep
@Serializable
class PreviousLineup(
    val name: String,
    val image: String,
    var thumb: String? = null
) {
    @Suppress("UNCHECKED_CAST")
    companion object {
        /**
         * name and image are the only fields marked false and are cast with no fallback. The
         * lambda reads v in the listed order, so the list and the constructor must stay aligned.
         */
        private val serializer = RecordSerializer<PreviousLineup>("com.syvinor.uwcore.ktx.database.entities.PreviousLineup", listOf(
            RecordField("name", String.serializer(), false) { it.name },
            RecordField("image", String.serializer(), false) { it.image },
            RecordField("thumb", String.serializer().nullable, true) { it.thumb },
        )) { v ->
            PreviousLineup(v[0] as String, v[1] as String, v[2] as String?)
        }

        fun serializer(): KSerializer<PreviousLineup> = serializer as KSerializer<PreviousLineup>
    }
}
