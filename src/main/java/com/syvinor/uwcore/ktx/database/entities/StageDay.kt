/*
 * Pairs a stage id with a day id, compared by value.
 */
package com.syvinor.uwcore.ktx.database.entities

data class StageDay (val stageId: Int, val dayId: Int)
