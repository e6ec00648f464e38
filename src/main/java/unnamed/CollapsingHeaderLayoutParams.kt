package unnamed

import android.view.ViewGroup
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * CollapsingToolbarLayout.LayoutParams, full width, of the given height.
 */
class CollapsingHeaderLayoutParams(height: Int) : CollapsingToolbarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
