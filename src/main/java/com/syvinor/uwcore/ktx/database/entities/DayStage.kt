package com.syvinor.uwcore.ktx.database.entities

/**
 * Links a day id to a stage id (the dayToStage table).
 */
data class DayStage(val dayId: Int, val stageId: Int)
