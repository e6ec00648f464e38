package unnamed

import android.widget.CompoundButton
import com.syvinor.R

/**
 * The line-up filter sheet's switches (kind 2): favourites, scheduled and local times, each
 * handed to the line-up container.
 */
class ToggleListener(val fragment: LineupSheetFilterFragment, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        val container = (fragment.filterListener ?: fragment.parentFragment) as? LineupContainerFragment ?: return
        val filter = when (button.id) {
            R.id.lineup_sheet_filter_favorite_switch -> LineupFilter.FAVORITES
            R.id.lineup_sheet_filter_scheduled_switch -> LineupFilter.SCHEDULED
            else -> LineupFilter.TIMEZONE
        }
        container.setFilterChecked(filter, checked)
    }
}
