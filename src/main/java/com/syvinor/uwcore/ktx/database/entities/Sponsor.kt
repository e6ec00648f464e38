/*
 * Sponsor is an entity holding a required name plus optional content, image, logo and url strings
 * and an integer sort value. Its companion builds a record serializer that lists each property by
 * name with an accessor, and rebuilds a Sponsor from the decoded values.
 */
package com.syvinor.uwcore.ktx.database.entities

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import unnamed.RecordField
import unnamed.RecordSerializer

@Serializable
@Keep
class Sponsor(
    val name: String,
    var content: String? = null,
    var image: String? = null,
    var logo: String? = null,
    var sort: Int = 0,
    var url: String? = null,
) {
    @Suppress("UNCHECKED_CAST")
    companion object {
        /**
         * The builder lambda reads decoded values by position, so v[0] to v[5] must follow this
         * field order. A null sort becomes 0, the constructor default, while name is cast as
         * non-null.
         */
        private val serializer = RecordSerializer<Sponsor>("com.syvinor.uwcore.ktx.database.entities.Sponsor", listOf(
            RecordField("name", String.serializer(), false) { it.name },
            RecordField("content", String.serializer().nullable, true) { it.content },
            RecordField("image", String.serializer().nullable, true) { it.image },
            RecordField("logo", String.serializer().nullable, true) { it.logo },
            RecordField("sort", Int.serializer(), true) { it.sort },
            RecordField("url", String.serializer().nullable, true) { it.url },
        )) { v ->
            Sponsor(v[0] as String, v[1] as String?, v[2] as String?, v[3] as String?, v[4] as Int? ?: 0, v[5] as String?)
        }

        /**
         * Exposes the private record serializer through the serializer() name with an unchecked
         * cast.
         */
        fun serializer(): KSerializer<Sponsor> = serializer as KSerializer<Sponsor>
    }
}
