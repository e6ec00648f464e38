package com.syvinor.uwcore.ktx.database.entities

import androidx.annotation.Keep
import java.io.Serializable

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
        val otherStage = (other as? Stage) ?: return false
        return id == otherStage.id && year == otherStage.year
    }

    /**
     * Hashes only id and year to stay consistent with equals; other fields must stay out.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + year
        return result
    }

    override fun toString(): String {
        // Omits year, so two unequal stages can print identically.
        return "Stage(id=$id, name= $name)"
    }
}
