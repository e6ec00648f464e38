package unnamed

import android.content.Context
import android.util.AttributeSet

/**
 * Material's AppBarLayout keeping its offset listeners in a list of its own, so that callers
 * add and remove them on that list.
 */
class AppBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.google.android.material.appbar.AppBarLayout(context, attrs) {

    @JvmField
    val listeners = ArrayList<EventListener>()

    init {
        addOnOffsetChangedListener(OnOffsetChangedListener { _, verticalOffset ->
            ArrayList(listeners).forEach { it.onOffsetChanged(this, verticalOffset) }
        })
    }

    fun addListener(listener: EventListener) {
        listeners.add(listener)
    }

    /** Expands or collapses the bar; material's public form always forces the change. */
    fun setExpanded(expanded: Boolean, animate: Boolean, @Suppress("UNUSED_PARAMETER") force: Boolean) {
        setExpanded(expanded, animate)
    }
}
