package com.zoho.desk.platform.sdk.ui.animation

import android.graphics.PointF
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Moves a stand-in text view from the expanded title (the source, shown as the footer of the
 * move) to the toolbar title (the destination, its header) as the app bar collapses, its text
 * size going from the one to the other. Positions are taken relative to the container at
 * (locationX, locationY) in the window.
 */
class ZPlatformCollapsingBehaviour(
    private val sourceTextView: TextView,
    private val destinationTextView: TextView
) : CoordinatorLayout.Behavior<View>() {

    @JvmField
    var collapsingTextView: TextView? = null

    @JvmField
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Set when the app bar was found collapsed at its first layout. */
    @JvmField
    var measured = false

    @JvmField
    var appBarTop = 0

    @JvmField
    var locationX = 0

    @JvmField
    var locationY = 0

    private val start = PointF()
    private val end = PointF()
    private var startTextSize = 0f
    private var endTextSize = 0f
    private var progress = 0f

    fun initialize() {
        startTextSize = sourceTextView.textSize
        endTextSize = destinationTextView.textSize
        collapsingTextView?.apply {
            pivotX = 0f
            pivotY = 0f
        }
    }

    /** The stand-in keeps its own size (the source's), placed by its x and y, not filling the container. */
    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        child.layout(0, 0, child.measuredWidth, child.measuredHeight)
        return true
    }

    fun setFooterView(view: View) {
        locate(view, start)
        // The stand-in takes the source's size, which the source has only once laid out.
        collapsingTextView?.takeIf { it.layoutParams != null && (it.layoutParams.width != view.width || it.layoutParams.height != view.height) }
            ?.let { it.layoutParams = it.layoutParams.apply { width = view.width; height = view.height } }
    }

    fun setHeaderView(view: View) {
        locate(view, end)
    }

    /** The source moved (a new layout): the move starts from where it is now. */
    fun setTargetView(view: View) {
        setFooterView(view)
        onProgress(progress)
    }

    /** The destination moved (a new layout): the move ends where it is now. */
    fun setAnchorView(view: View) {
        setHeaderView(view)
        onProgress(progress)
    }

    private fun locate(view: View, into: PointF) {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        into.set((location[0] - locationX).toFloat(), (location[1] - locationY).toFloat())
    }

    /** Places the stand-in at the given share (0 expanded, 1 collapsed) of the move. */
    fun onProgress(progress: Float) {
        this.progress = progress
        val text = collapsingTextView ?: return
        text.x = start.x + (end.x - start.x) * progress
        text.y = start.y + (end.y - start.y) * progress
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, startTextSize + (endTextSize - startTextSize) * progress)
        text.visibility = View.VISIBLE
    }
}
