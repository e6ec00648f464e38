package com.syvinor.uwcore.ktx.database.entities

import androidx.annotation.Keep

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
     * Prints only id and name; the link and image fields are left out of logs.
     */
    override fun toString(): String {
        return "Artist(id=$id, name=$name)"
    }

    /**
     * Reduced id-and-name form; neither field has a default, so both are required.
     */
    @kotlinx.serialization.Serializable
    @Keep
    data class Compact(
        val id: Int,
        val name: String
    )
}
