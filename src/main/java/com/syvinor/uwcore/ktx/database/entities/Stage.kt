/*
 * Stage is an entity with an id, name, optional text and image, sort order and year. It implements
 * java.io.Serializable and has a companion record serializer that rebuilds it field by field.
 */
package com.syvinor.uwcore.ktx.database.entities

import androidx.annotation.Keep
import java.io.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import unnamed.RecordField
import unnamed.RecordSerializer

@kotlinx.serialization.Serializable
@Keep
class Stage(
    var id: Int = 0,
    var content: String? = null,
    var image: String? = null,
    val name: String,
    var sort: Int = 0,
    var subtitle: String? = null,
    var year: Int = 2023
): Serializable {

    // Stages are identified by id and year only.
    override fun equals(other: Any?): Boolean {
        // Any non-Stage, including null, is unequal; name, sort and the text fields are ignored.
        val otherStage = (other as? Stage) ?: return false
        return id == otherStage.id && year == otherStage.year
    }

    /**
     * Hashes the same two fields as equals so that equal stages hash alike; for example, id 5 and
     * year 2023 give 31*5+2023 = 2178.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + year
        return result
    }

    override fun toString(): String {
        // Year is left out, so stages from different years with the same id and name print
        // identically.
        return "Stage(id=$id, name= $name)"
    }

    @Suppress("UNCHECKED_CAST")
    companion object {
        /**
         * Values are read back by index in this field order. A missing id or sort falls back to 0
         * and a missing year to 2023, the same defaults as the constructor.
         */
        private val serializer = RecordSerializer<Stage>("com.syvinor.uwcore.ktx.database.entities.Stage", listOf(
            RecordField("id", Int.serializer(), true) { it.id },
            RecordField("content", String.serializer().nullable, true) { it.content },
            RecordField("image", String.serializer().nullable, true) { it.image },
            RecordField("name", String.serializer(), false) { it.name },
            RecordField("sort", Int.serializer(), true) { it.sort },
            RecordField("subtitle", String.serializer().nullable, true) { it.subtitle },
            RecordField("year", Int.serializer(), true) { it.year },
        )) { v ->
            Stage(v[0] as Int? ?: 0, v[1] as String?, v[2] as String?, v[3] as String, v[4] as Int? ?: 0, v[5] as String?, v[6] as Int? ?: 2023)
        }

        fun serializer(): KSerializer<Stage> = serializer as KSerializer<Stage>
    }
}
