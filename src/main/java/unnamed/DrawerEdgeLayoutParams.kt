package unnamed

import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout

/**
 * DrawerLayout.LayoutParams of a drawer at the given edge, full height; a width of 0 lets the
 * drawer take its own width.
 */
class DrawerEdgeLayoutParams(gravity: Int, width: Int) : DrawerLayout.LayoutParams(
    if (width == 0) ViewGroup.LayoutParams.WRAP_CONTENT else width,
    ViewGroup.LayoutParams.MATCH_PARENT,
    gravity
)
