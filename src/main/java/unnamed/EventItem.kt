package unnamed

import com.syvinor.uwcore.ktx.database.entities.Day
import com.syvinor.uwcore.ktx.database.entities.Performance
import com.syvinor.uwcore.ktx.database.entities.Scheduled
import com.syvinor.uwcore.ktx.database.entities.Stage

/**
 * A performance with its day, stage, artists (each with its favourite row) and scheduled row.
 */
data class EventItem(
    val performance: Performance,
    val day: Day?,
    val stage: Stage?,
    val artists: List<ArtistFavorite>,
    val scheduled: Scheduled?
)
