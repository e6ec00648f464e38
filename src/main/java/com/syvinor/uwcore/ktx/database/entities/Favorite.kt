package com.syvinor.uwcore.ktx.database.entities

/**
 * Equality and hashing compare id, isActive and artistId together.
 */
data class Favorite(
    val id: Int,
    val isActive: Boolean,
    val artistId: Int
) {
    /** The order the DAO code passes the values in. */
    constructor(id: Int, artistId: Int, isActive: Boolean) : this(id, isActive, artistId)

    override fun toString(): String {
        return "Favorite(id=$id, isActive=$isActive, artistId=$artistId)"
    }
}
