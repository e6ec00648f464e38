package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The Kotlin line-up container's pager (its LineupPagerAdapter): one page of the line-up list in
 * single mode, else the tabs' pages; gridList holds the sets its grid shows.
 */
class LineupPages(items: List<Any?>, val tabAdapter: LineupTabAdapter?, fragmentManager: FragmentManager, lifecycle: Lifecycle, val single: Boolean = false) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    var gridList: List<Any?> = items
    /** The page shown first. */
    var startPosition = 0
    private var count = pageCount()

    private fun pageCount() = if (single || tabAdapter == null) 1 else tabAdapter.itemCount

    /** Takes up the tabs' page count again. */
    fun checkCount() {
        if (count != pageCount()) {
            count = pageCount()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = count

    override fun createFragment(position: Int): Fragment =
        if (single || tabAdapter == null) LineupListFragment() else tabAdapter.createFragment(position)
}
