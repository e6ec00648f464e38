package com.syvinor.uwcore.ktx.database.entities

/**
 * Links a day id to a performance id (the dayToPerformance table).
 */
data class DayPerformance(val dayId: Int, val performanceId: Int)
