package unnamed

import com.syvinor.uwcore.ktx.database.entities.Day
import com.syvinor.uwcore.ktx.objects.EventDayFormatted

/**
 * Persists the given results into the local database.
 * It queries existing days, updates matching ones, inserts completely new ones,
 * then queries again and passes local days whose date is not among the results
 * to [markDaysOutOfSync].
 */
abstract class DaySyncer {

    abstract suspend fun selectDaysAsync(): List<Day>

    abstract suspend fun updateDays(days: List<Day>)

    abstract suspend fun insertDays(days: List<Day>)

    abstract suspend fun markDaysOutOfSync(days: List<Day>)

    suspend fun syncDays(results: List<EventDayFormatted>?) {
        // Null leaves the database untouched. An empty list marks every local day out of sync.
        if (results == null) return

        // Results without a date are dropped, so they are never written and match no local day.
        val serverDays = results.mapNotNull { dayFormatted ->
            Day(
                date = dayFormatted.date ?: return@mapNotNull null,
                startTime = dayFormatted.startTime,
                endTime = dayFormatted.endTime
            )
        }

        val localDays = selectDaysAsync()
        val localDaysDates = localDays.map { it.date }

        // Days match by date alone. Duplicate dates in the results are all passed on.
        val updatedDays = serverDays.filter { it.date in localDaysDates }
        val newDays = serverDays.filter { it.date !in localDaysDates }

        if (updatedDays.isNotEmpty()) {
            updateDays(updatedDays)
        }
        if (newDays.isNotEmpty()) {
            insertDays(newDays)
        }

        // The second query sees the rows just written. Their dates are in the results, so they are
        // not marked.
        val updatedLocalDays = selectDaysAsync()
        if (updatedLocalDays.isEmpty()) return

        val serverDaysDates = serverDays.map { it.date }
        // Holds the local days whose date is absent from the results.
        val inSyncDaysDates = updatedLocalDays.filter { it.date !in serverDaysDates }

        if (inSyncDaysDates.isNotEmpty()) {
            markDaysOutOfSync(inSyncDaysDates)
        }
    }
}
