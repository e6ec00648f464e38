package unnamed

import androidx.fragment.app.Fragment

/**
 * The line-up container's tabs (all artists, added): each a page of the line-up list.
 */
class LineupTabAdapter(val fragment: LineupContainerFragment) {
    val itemCount: Int get() = 2

    fun createFragment(position: Int): Fragment = LineupListFragment()
}
