package unnamed

import androidx.viewpager2.widget.ViewPager2

/**
 * Follows the line-up container's pager: when its pages are sets, the set of the page shown is
 * the one the container's sheets open on (its day).
 */
class PageChangeListener(val fragment: LineupContainerFragment, val items: List<*> = emptyList<Any>()) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val entry = items.getOrNull(position) as? EventItem ?: return
        fragment.notificationHelper = NotificationHelper(fragment.requireContext(), entry, false)
    }
}
