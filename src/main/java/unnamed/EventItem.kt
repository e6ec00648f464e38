package unnamed

import com.syvinor.uwcore.ktx.database.entities.Day
import com.syvinor.uwcore.ktx.database.entities.Performance
import com.syvinor.uwcore.ktx.database.entities.Scheduled
import com.syvinor.uwcore.ktx.database.entities.Stage

/**
 * A performance with its day, stage, artists (each with its favourite row) and scheduled row.
 * The line-up list (as LineupPerformance) also keeps whether a set of its day is running now and
 * its date text.
 */
data class EventItem(
    @JvmField val performance: Performance,
    @JvmField val day: Day?,
    @JvmField val stage: Stage?,
    @JvmField val artists: List<ArtistFavorite>,
    @JvmField val scheduled: Scheduled?
) {
    var dateStr: String = ""
    var isCurrent: Boolean = false

    /** A row of the line-up list: a stored performance with the given artists and scheduled row. */
    constructor(performanceToArtists: PerformanceToArtists, artistsWithFavorites: List<ArtistFavorite>, dateStr: String, scheduled: Scheduled?, isCurrent: Boolean) :
        this(performanceToArtists.item.performance, performanceToArtists.item.day, performanceToArtists.item.stage, artistsWithFavorites, scheduled) {
        this.dateStr = dateStr
        this.isCurrent = isCurrent
    }

    /** The performance's keys: its id, stage and day. */
    val performanceToArtists: PerformanceToArtists get() = PerformanceToArtists(this)

    val artistsWithFavorites: List<ArtistFavorite> get() = artists

    /** Its first artist. */
    val artist: com.syvinor.uwcore.ktx.database.entities.Artist get() = artists.firstOrNull()?.artist ?: com.syvinor.uwcore.ktx.database.entities.Artist(name = performance.name)

    /** The date of its day. */
    val date: java.util.Date? get() = day?.date

    /** Whether one of its artists is a favourite. */
    val isFavorite: Boolean get() = artists.any { it.favorite?.isActive == true }
}

/** A performance row's keys as the line-up list filters and groups by them. */
class PerformanceToArtists(val item: EventItem) {
    val performanceId: Int get() = item.performance.id
    val stageId: Int? get() = item.performance.stageId
    val day: DayOfPerformance get() = DayOfPerformance(item.day)

    /** The day of the performance (the same stored day for the performances of one query). */
    class DayOfPerformance(val day: Day?)
}
