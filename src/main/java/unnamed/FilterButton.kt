package unnamed

import android.content.Context
import com.google.android.material.button.MaterialButton

/**
 * A checkable choice of a filter dialog (YearChooser).
 */
class FilterButton(context: Context) : MaterialButton(context)
