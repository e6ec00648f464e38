/*
 * Stores a day's date with optional start and end times. Each Date is @Contextual, so its
 * serializer must come from the runtime serialization module.
 */
package com.syvinor.uwcore.ktx.database.entities

import androidx.annotation.Keep
import java.util.Date
import kotlinx.serialization.Contextual

@kotlinx.serialization.Serializable
@Keep
class Day(
    var id: Int = 0,
    @Contextual
    val date: Date,
    @Contextual
    var startTime: Date? = null,
    @Contextual
    var endTime: Date? = null
) {
    override fun toString(): String {
        return "Day (date=$date, startTime=$startTime, endTime=$endTime)"
    }
}
