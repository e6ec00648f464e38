/*
 * Brings stored schedule data in line with a list of performances, and records favorite and
 * scheduled toggles for an event item. Every database step goes through performSuspending with a
 * database handle, two flags and an action object. Most steps cast this class to
 * ArtistRelationLoader, so a subclass that is not one fails with ClassCastException.
 * syncPerformances works in a fixed order: it reads days, stages and stored performances, sorts
 * the input into existing and new, links each one to a day and stage, and writes it. It then
 * rebuilds artist and day links, deletes stale performances and derives day and stage pairs from
 * what is left.
 */
package unnamed

import android.database.sqlite.SQLiteConstraintException
import com.syvinor.uwcore.ktx.database.entities.Day
import com.syvinor.uwcore.ktx.database.entities.DayPerformance
import com.syvinor.uwcore.ktx.database.entities.DayStage
import com.syvinor.uwcore.ktx.database.entities.Favorite
import com.syvinor.uwcore.ktx.database.entities.Performance
import com.syvinor.uwcore.ktx.database.entities.PerformanceArtist
import com.syvinor.uwcore.ktx.database.entities.Scheduled
import com.syvinor.uwcore.ktx.database.entities.Stage

abstract class ScheduleSync {

    suspend fun syncFavorites(item: EventItem, isFavorite: Boolean) {
        // Builds one Favorite per artist, so an item with three artists triggers three separate
        // writes.
        val list = item.artists.map { Favorite(0, it.artist.id, true) }
        if (isFavorite) {
            list.forEach { value ->
                val dao = this as ArtistRelationLoader
                // Adding passes only the artist id, while removal passes the whole Favorite.
                performSuspending(dao.database, false, true, IdAction(value.artistId, 1))
            }
        } else {
            list.forEach { value ->
                val dao = this as ArtistRelationLoader
                performSuspending(dao.database, false, true, DeleteAction(dao, 21, value))
            }
        }
    }

    suspend fun syncPerformances(list: List<Performance>?) {
        if (list == null) {
            return
        }

        // The cast throws ClassCastException if daySyncer is not a ScheduleLoader.
        val daySyncer = AppDatabaseHolder.getInstance().daySyncer as ScheduleLoader
        val stageDao = AppDatabaseHolder.getInstance().stageDao

        val days = performSuspending(
            daySyncer.database,
            true,
            false,
            DispatchFunction4(20)
        ) as List<Day>

        val stages = performSuspending(
            (stageDao as DayLoader).database,
            true,
            false,
            QueryFunction(16)
        ) as List<Stage>

        val dao = this as ArtistRelationLoader
        val performances = performSuspending(
            dao.database,
            true,
            false,
            DispatchFunction(24)
        ) as List<Performance>

        val existingPerformances = mutableListOf<Performance>()
        val newPerformances = mutableListOf<Performance>()

        // Matching is by id only, with a linear scan per input item.
        list.forEach { performance ->
            if (performances.any { it.id == performance.id }) {
                existingPerformances.add(performance)
            } else {
                newPerformances.add(performance)
            }
        }

        // Link each performance to its stored day and stage
        (existingPerformances + newPerformances).forEach { performance ->
            performance.dayId = days.firstOrNull { performance.date == it.date }?.id
            // A stageId with no matching stored stage becomes null. For example, stageId 7 against
            // stored stages 1 to 5 is cleared.
            performance.stageId = stages.firstOrNull { performance.stageId == it.id }?.id
        }

        // Rows rejected by the database are skipped
        existingPerformances.forEach { p ->
            try {
                // Each row is written in its own call, so one rejected row does not stop the
                // others.
                performSuspending(dao.database, false, true, EntityWriteBlock(dao, listOf(p), 1))
            } catch (e: SQLiteConstraintException) {
            } catch (e: IllegalStateException) {
            }
        }

        newPerformances.forEach { p ->
            try {
                performSuspending(dao.database, false, true, EntityWriteBlock(dao, listOf(p), 2))
            } catch (e: SQLiteConstraintException) {
            } catch (e: IllegalStateException) {
            }
        }

        val performanceArtists = mutableListOf<PerformanceArtist>()
        // The filter ensures artists is non-null for the !! below. Performances without artists
        // add no links.
        list.filter { !it.artists.isNullOrEmpty() }.forEach { p ->
            p.artists!!.forEach { artist ->
                performanceArtists.add(PerformanceArtist(p.id, artist.id))
            }
        }

        if (performanceArtists.isNotEmpty()) {
            // This step runs only when at least one artist link was collected.
            performSuspending(dao.database, false, true, DispatchFunction(25))
        }

        performanceArtists.forEach { pa ->
            try {
                performSuspending(dao.database, false, true, EntityWriteBlock(dao, listOf(pa), 0))
            } catch (e: SQLiteConstraintException) {
            } catch (e: IllegalStateException) {
            }
        }

        val dayPerformances = mutableListOf<DayPerformance>()
        // A performance with no date, or whose date matches no stored day, gets no DayPerformance.
        list.filter { it.date != null }.forEach { p ->
            val day = days.firstOrNull { it.date == p.date }
            if (day != null) {
                dayPerformances.add(DayPerformance(day.id, p.id))
            }
        }

        if (dayPerformances.isNotEmpty()) {
            // Both calls share one try block, so if the first throws, the second is skipped and
            // the error is ignored.
            try {
                performSuspending(daySyncer.database, false, true, DispatchFunction4(21))
                performSuspending(
                    daySyncer.database,
                    false,
                    true,
                    DayPerformanceSync(daySyncer, dayPerformances, 0)
                )
            } catch (ignored: Exception) {
            }
        }

        // The table is read again after the writes above, so new rows count when deciding what to
        // delete.
        val existing = performSuspending(
            dao.database,
            true,
            false,
            DispatchFunction(24)
        ) as List<Performance>

        // Remove stored performances that are no longer in the list
        if (existing.isNotEmpty()) {
            val listIds = list.map { it.id }
            // A stored performance whose id is absent from the input is queued for removal.
            val toDelete = existing.filter { it.id !in listIds }

            if (toDelete.isNotEmpty()) {
                performSuspending(dao.database, false, true, DeleteAction(dao, 20, toDelete))
            }
        }

        // A third read gives the dayId and stageId values that are now stored, after deletions.
        val updatedPerformances = performSuspending(
            dao.database,
            true,
            false,
            DispatchFunction(24)
        ) as List<Performance>

        val daysStagesToInsert = mutableListOf<DayStage>()

        // A pair is added only when both ids are present. Duplicates are kept, so two performances
        // on day 3 at stage 2 give two DayStage(3, 2) entries.
        updatedPerformances.forEach { p ->
            val dayId = p.dayId
            if (dayId != null) {
                val stageId = p.stageId
                if (stageId != null) {
                    daysStagesToInsert.add(DayStage(dayId, stageId))
                }
            }
        }

        // This runs even when no pairs were collected, and any exception is swallowed.
        try {
            performSuspending(
                daySyncer.database,
                false,
                true,
                DayStageSync(daySyncer, daysStagesToInsert, 1)
            )
        } catch (ignored: Exception) {
        }
    }

    suspend fun updateScheduled(item: EventItem, isScheduled: Boolean) {
        val performanceId = item.performance.id

        if (isScheduled) {
            val dao = this as ArtistRelationLoader
            // Scheduling passes only the performance id, while unscheduling builds a Scheduled
            // entity with id 0.
            performSuspending(dao.database, false, true, IdAction(performanceId, 0))
        } else {
            val scheduled = Scheduled(0, performanceId, true)
            val dao = this as ArtistRelationLoader
            performSuspending(dao.database, false, true, DeleteAction(dao, 19, scheduled))
        }
    }
}
