package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.syvinor.uwcore.ktx.database.entities.Stage
import java.util.Date

/**
 * A line-up list page's view of the line-up's choices (LineupFilterViewModel's): each filter or
 * order the user picks, as it changes, and the stored sets of a day.
 */
class LineupViewModel : ViewModel() {
    @JvmField
    val inLocalTime: LiveData<Boolean> = LineupFilterViewModel.IN_LOCAL_TIME

    /** The favourites filter switched on; eventFilterAll: switched off. */
    val eventFavoriteFilter: LiveData<Boolean> = LineupFilterViewModel.FAVORITES.changesTo(true)
    val eventFilterAll: LiveData<Boolean> = LineupFilterViewModel.FAVORITES.changesTo(false)

    /** The scheduled filter switched on. */
    val eventFilterPinned: LiveData<Boolean> = LineupFilterViewModel.SCHEDULED.changesTo(true)

    /** The stages the line-up shows. */
    val eventFilterSearch: LiveData<List<Stage>?> = LineupFilterViewModel.SELECTED_STAGES

    /** The order picked in the sort sheet. */
    val eventSetFilterType: LiveData<Callback.FilterType> = Transformations.map(LineupFilterViewModel.SORT_TYPE) {
        when (it) {
            LineupSortSheet.SortType.ALPHABETICAL_ASC -> Callback.FilterType.NAME
            LineupSortSheet.SortType.ALPHABETICAL_DESC -> Callback.FilterType.NAME_Z_A
            LineupSortSheet.SortType.OPEN_TO_CLOSE -> Callback.FilterType.TIME
            LineupSortSheet.SortType.CLOSE_TO_OPEN -> Callback.FilterType.TIME_Z_A
            LineupSortSheet.SortType.SET_ORDER -> Callback.FilterType.LOCATION
            else -> Callback.FilterType.DAY
        }
    }

    /** The line-up's own order asked for again (the other version's day tabs). */
    val eventFilterDay: LiveData<Unit> = MutableLiveData()

    /** The stored sets of the given day. */
    fun byDate(date: Date): LiveData<List<EventItem>> =
        Transformations.map(LineupFilterViewModel.storedLineup()) { items -> items.filter { it.day?.date == date } }

    /** Later values of this that equal [value]; the value held when observed is not passed on. */
    private fun <T> LiveData<T>.changesTo(value: T): LiveData<T> = MediatorLiveData<T>().also { result ->
        var current = true
        result.addSource(this) {
            if (current) current = false else if (it == value) result.value = it
        }
    }
}
