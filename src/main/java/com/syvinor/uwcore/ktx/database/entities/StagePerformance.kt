/*
 * Pairs a stage id with a performance id, compared by value.
 */
package com.syvinor.uwcore.ktx.database.entities

data class StagePerformance(val stageId: Int, val performanceId: Int)
