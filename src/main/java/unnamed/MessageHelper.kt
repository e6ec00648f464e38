package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/**
 * Short messages at the bottom of a screen, with an optional action.
 */
object MessageHelper {
    @JvmStatic
    fun showMessage(fragment: Fragment, message: String, action: String?, listener: View.OnClickListener?) {
        val view = fragment.view ?: return
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).apply { if (action != null) setAction(action, listener) }.show()
    }
}
