package com.syvinor.uwcore.ktx.database.entities

/**
 * Links a performance id to an artist id (the performanceToArtists table).
 */
data class PerformanceArtist(val performanceId: Int, val artistId: Int)
