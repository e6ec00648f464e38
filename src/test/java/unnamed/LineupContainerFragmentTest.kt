/*
 * Three tests on the line-up screens, each against the local festival server and a fresh user
 * event repository, restoring the previous repository and stopping the server in finally. The
 * first syncs one event's content into the store, shows the line-up container and drives its sort
 * sheet, favourites filter and grid button. It reads the results from the list in the container's
 * first child. The second checks which child the parent screen shows for each of two current
 * events. The third checks the stored line-up after two syncs, and that a sync without the backend
 * throws ImportFailed and leaves the store as it was. The helpers lay views out at a fixed size so
 * that rows exist to read.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.R
import com.syvinor.activities.worldwide.UWLineupGridActivity
import com.syvinor.uwcore.ktx.objects.UWAppEvent
import com.syvinor.uwcore.managers.UWTheme
import com.syvinor.uwcore.managers.UWThemeManager
import com.syvinor.uwcore.providers.UWContextProvider
import com.zoho.desk.asap.ZDPortalHomeTest.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.FestivalServer

/** The other version's line-up (run directly): the Room store's line-up after its sync, and the toolbar's sort, filter and grid buttons. */
@RunWith(RobolectricTestRunner::class)
class LineupContainerFragmentTest {

    @Test
    fun listsTheSyncedLineupAndItsButtonsSortFilterAndOpenTheGrid() {
        val context = RuntimeEnvironment.getApplication()
        UWContextProvider.context = context
        PreferencesEditorHolder.instance = PreferencesEditorHolder(context.getSharedPreferences("UWAppPrefs", 0))
        AppContainer.instance = AppContainer()
        val server = FestivalServer().start()
        val previousRepository = UserEventRepository.instance
        try {
            // Lisbon (set times published) is the user's event; its content is synced into the store.
            val repository = UserEventRepository().also { UserEventRepository.instance = it }
            // The event lookup below needs the repository's list to be loaded.
            waitFor { repository.allEvents.value != null }
            val lisbon = repository.findEventByCode("uw-lisbon")!!
            UserEventRepository.saveSelectedEvents(arrayListOf(UWAppEvent.Compact(lisbon, true)))
            repository.selectEvent(null, lisbon)
            // Runs the whole content sync on the IO dispatcher before the fragment is added, so
            // the list reads a filled store.
            runBlocking(Dispatchers.IO) { ContentSyncer().handleEvent(lisbon) }

            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val container = LineupContainerFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, container).commitNow()
            // Lays the container out again on each poll so the list fragment and its rows come
            // into being, and stops once four rows show.
            waitFor { layOut(container.requireView()); list(container)?.adapter?.itemCount == 4 }
            // The first order is by artist name, A to T, not by time: Aurora Lane 20:00 comes
            // before Kai Mendes 22:00 and Mira Solis 21:00, and The Night Shift 19:00 comes last.
            assertEquals(listOf("Aurora Lane 20:00 — 21:30", "Kai Mendes 22:00 — 23:30", "Mira Solis 21:00 — 22:30", "The Night Shift 19:00 — 20:30"), rows(list(container)!!))

            // Sort: the sheet offers the set-time orders, the current one checked; picking one orders each stage's sets by time.
            container.requireView().findViewById<View>(R.id.lineup_sort_button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val sort = container.childFragmentManager.findFragmentByTag("SortSheet") as LineupSortSheet
            val options = sort.binding.lineupSheetButtonList
            layOut(options)
            // Two order options; the checkmark on option 1 marks the order in use.
            assertEquals(2, options.childCount)
            assertEquals(View.VISIBLE, options.getChildAt(1).findViewById<View>(R.id.lineup_sort_checkmark).visibility)
            options.getChildAt(0).performClick()
            waitFor { list(container)!!.adapter!!.itemCount == 6 }
            // Six rows: two stage headers plus the four sets. Within each stage the later set
            // comes first: Aurora Lane 20:00 before The Night Shift 19:00, and Kai Mendes 22:00
            // before Mira Solis 21:00.
            assertEquals(listOf("Beach Stage", "Aurora Lane 20:00 — 21:30", "The Night Shift 19:00 — 20:30", "Dunes", "Kai Mendes 22:00 — 23:30", "Mira Solis 21:00 — 22:30"), rows(list(container)!!))

            // Filter: the sheet's favourites switch leaves the sets of favourite artists, none yet.
            container.requireView().findViewById<View>(R.id.lineup_filter_button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val filter = container.childFragmentManager.findFragmentByTag("FilterSheet") as LineupSheetFilterFragment
            val favorites = filter.requireView().findViewById<SwitchCompat>(R.id.lineup_sheet_filter_favorite_switch)
            assertFalse(favorites.isChecked)
            favorites.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // No artist is a favourite yet, so the filtered list is empty.
            assertEquals(0, list(container)!!.adapter!!.itemCount)
            // Unchecked again, so the grid step below runs without the favourites filter.
            favorites.performClick()
            shadowOf(Looper.getMainLooper()).idle()

            // Grid: the line-up's grid opens, in the event's time.
            container.requireView().findViewById<View>(R.id.lineup_grid_button).performClick()
            // Reads the intent that Robolectric recorded for the next activity start; the grid
            // activity itself is not run.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(UWLineupGridActivity::class.java.name, started.component!!.className)
            // The default is true, so this check fails if the extra is missing; it has to be
            // present and false.
            assertFalse(started.getBooleanExtra("inLocalTime", true))
        } finally {
            UserEventRepository.instance = previousRepository
            server.stop()
        }
    }

    @Test
    fun parentShowsTheLineupOrThePreviousLineupByTheEventsStatus() {
        val context = RuntimeEnvironment.getApplication()
        UWContextProvider.context = context
        PreferencesEditorHolder.instance = PreferencesEditorHolder(context.getSharedPreferences("UWAppPrefs", 0))
        AppContainer.instance = AppContainer()
        UWThemeManager.instance = UWThemeManager(context, UWTheme())
        val server = FestivalServer().start()
        val previousRepository = UserEventRepository.instance
        try {
            val repository = UserEventRepository().also { UserEventRepository.instance = it }
            waitFor { repository.allEvents.value != null }
            val amsterdam = repository.findEventByCode("uw-amsterdam")!!
            val lisbon = repository.findEventByCode("uw-lisbon")!!
            // Both events are saved as selected, so either can be made current below.
            UserEventRepository.saveSelectedEvents(arrayListOf(UWAppEvent.Compact(amsterdam, true), UWAppEvent.Compact(lisbon, false)))
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

            // Lisbon, during the event: its line-up.
            repository.selectEvent(null, lisbon)
            // A fresh parent replaces the previous one, so the header and child checked are the
            // ones it builds for the event current at that point.
            var parent = LineupParentFragment()
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, parent).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(context.getString(R.string.title_lineup), parent.requireView().findViewById<TextView>(R.id.header_title_view).text.toString())
            assertTrue(parent.childFragmentManager.findFragmentById(R.id.child_container) is LineupContainerFragment)
            // The event, delivered again, leaves one line-up on screen, not one on top of another.
            assertEquals(1, parent.childFragmentManager.fragments.size)

            // Amsterdam, off season: its previous line-ups.
            repository.selectEvent(null, amsterdam)
            parent = LineupParentFragment()
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, parent).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(context.getString(R.string.title_previous_lineup), parent.requireView().findViewById<TextView>(R.id.header_title_view).text.toString())
            assertTrue(parent.childFragmentManager.findFragmentById(R.id.child_container) is PreviousLineupFragment)
        } finally {
            UserEventRepository.instance = previousRepository
            server.stop()
        }
    }

    @Test
    fun aSyncReplacesTheStoredLineupAndAFailedOneKeepsIt() {
        val context = RuntimeEnvironment.getApplication()
        UWContextProvider.context = context
        PreferencesEditorHolder.instance = PreferencesEditorHolder(context.getSharedPreferences("UWAppPrefs", 0))
        val server = FestivalServer().start()
        val previousRepository = UserEventRepository.instance
        try {
            val repository = UserEventRepository().also { UserEventRepository.instance = it }
            waitFor { repository.allEvents.value != null }
            // Built before either sync and called after them, so every read below goes through the
            // same query object.
            val stored = LineupQuery(AppDatabaseHolder.instance().lineupRepository, 1)
            runBlocking(Dispatchers.IO) { ContentSyncer().handleEvent(repository.findEventByCode("uw-lisbon")!!) }
            runBlocking(Dispatchers.IO) { ContentSyncer().handleEvent(repository.findEventByCode("uw-barcelona")!!) }
            val barcelona = runBlocking(Dispatchers.IO) { stored.call()!! }
            // Barcelona's sets come back, none of Lisbon's that was synced just before. Lucia Vega
            // appears twice, once on Parc Stage and once on Forum Arena, so entries are per set
            // rather than per artist.
            assertEquals(listOf("Dani Ferrer", "Lucia Vega", "Lucia Vega", "Port Nord"), barcelona.map { it.performance.name })
            assertEquals(listOf("Parc Stage", "Parc Stage", "Forum Arena", "Forum Arena"), barcelona.map { it.stage?.name })

            // Without the backend the import fails and the stored line-up stays.
            server.stop()
            assertThrows(ContentSyncException.ImportFailed::class.java) {
                runBlocking(Dispatchers.IO) { ContentSyncer().handleEvent(repository.findEventByCode("uw-lisbon")!!) }
            }
            // After the failed import, the same query still returns the Barcelona names read
            // before it.
            assertEquals(barcelona.map { it.performance.name }, runBlocking(Dispatchers.IO) { stored.call()!! }.map { it.performance.name })
        } finally {
            UserEventRepository.instance = previousRepository
            server.stop()
        }
    }

    /**
     * Returns null until the child tagged f0 and its list exist, which lets the polling checks
     * call it early.
     */
    private fun list(container: LineupContainerFragment): RecyclerView? =
        (container.childFragmentManager.findFragmentByTag("f0") as LineupListFragment?)?.view?.findViewById(R.id.lineup_recylerview)

    /**
     * Lays out, finishes pending item animations, then lays out again, so the rows read reflect
     * the current data and not views still animating in or out.
     */
    private fun rows(list: RecyclerView): List<String> {
        layOut(list)
        list.itemAnimator?.endAnimations()
        layOut(list)
        return (0 until list.childCount).map { index ->
            val row = list.getChildAt(index)
            // A row with a stage-header view gives its header text. Any other row gives artist
            // name plus set time, such as "Aurora Lane 20:00 — 21:30".
            row.findViewById<TextView>(R.id.lv_header_stage)?.text?.toString()
                ?: (row.findViewById<TextView>(R.id.lu_artist_name).text.toString() + " " + row.findViewById<TextView>(R.id.lu_set_time).text)
        }
    }

    /**
     * Exact 1080x1920 specs give every laid-out view the same fixed box, so lists create their
     * visible rows.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }
}
