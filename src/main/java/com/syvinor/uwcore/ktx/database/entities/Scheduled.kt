package com.syvinor.uwcore.ktx.database.entities

/**
 * Data class, so equality and hashCode compare id, isActive and performanceId together.
 */
data class Scheduled(
    val id: Int,
    val isActive: Boolean,
    val performanceId: Int
) {
    /** The order the DAO code passes the values in. */
    constructor(id: Int, performanceId: Int, isActive: Boolean) : this(id, isActive, performanceId)
}
