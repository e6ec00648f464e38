package com.syvinor.uwcore.ktx.database.entities

/**
 * Equality and hashing compare id, isActive and artistId together.
 */
data class Favorite(
    val id: Int,
    val isActive: Boolean,
    val artistId: Int
) {
    override fun toString(): String {
        return "Favorite(id=$id, isActive=$isActive, artistId=$artistId)"
    }
}
