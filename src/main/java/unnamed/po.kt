package unnamed

import android.view.ViewGroup
import com.google.android.material.appbar.AppBarLayout

/**
 * AppBarLayout.LayoutParams, full width and wrapping its height, with its scroll flags as `a`.
 */
class po : AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
    var a: Int
        get() = scrollFlags
        set(value) {
            scrollFlags = value
        }
}
