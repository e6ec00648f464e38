/*
 * Checks that syncing a list of event days against the app database updates a date that is listed
 * again while keeping its row id, inserts new dates and removes dates no longer listed. The test
 * syncs twice and checks the second result against the ids captured after the first sync.
 */
package unnamed

import com.syvinor.uwcore.providers.UWContextProvider
import com.syvinor.uwcore.ktx.objects.EventDayFormatted
import com.syvinor.uwcore.ktx.objects.UWAppEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DaySyncerTest {

    /**
     * Builds a formatted day in one fixed zone and offset. Start and end may be null, as for the
     * 13th below.
     */
    private fun day(date: String, start: String?, end: String?) =
        EventDayFormatted(UWAppEvent.EventDay(date, start, end), UWAppEvent.EventTimeZone("Europe/Amsterdam", "+02:00"))

    @Test
    fun syncDaysUpdatesByDateInsertsNewDaysAndDropsUnlistedOnes() = runBlocking(Dispatchers.IO) {
        UWContextProvider.context = RuntimeEnvironment.getApplication()
        // The day sync as the content sync runs it, on the app database.
        val dao = AppDatabaseHolder.instance().daySyncer

        dao.syncDays(listOf(day("2027-06-11", "12:00", "23:00"), day("2027-06-12", "12:00", "23:00")))
        // Maps each date to its row id, so the second sync can be checked for updating the 12th's
        // row rather than replacing it.
        val firstIds = dao.selectDaysAsync().associate { it.date to it.id }

        // The 12th moves to a late night, the 11th is no longer listed, the 13th is new.
        val late = day("2027-06-12", "14:00", "02:00")
        dao.syncDays(listOf(late, day("2027-06-13", null, null)))

        val days = dao.selectDaysAsync()
        // The expected order is the 12th and then the 13th, so days[0] and days[1] below are those
        // two dates.
        assertEquals(listOf(late.date, day("2027-06-13", null, null).date), days.map { it.date })
        assertEquals(firstIds[late.date], days[0].id)
        assertEquals(late.startTime, days[0].startTime)
        assertEquals(late.endTime, days[0].endTime)
        assertNull(days[1].startTime)
    }
}
