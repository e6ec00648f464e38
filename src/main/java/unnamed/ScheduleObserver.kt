package unnamed

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.syvinor.R
import com.syvinor.uwcore.ktx.objects.UWTheme

/**
 * The line-up container's observers, by kind: 0 a theme change tints its buttons, 1 the search
 * text (once typing pauses) becomes the line-up's search, 2 a set's reminder asked for before
 * notifications are allowed asks the user, 3 a reminder that needs exact alarms opens their
 * setting.
 */
class ScheduleObserver(val fragment: LineupContainerFragment, val kind: Int) : (Any?) -> kotlin.Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val color = (value as UWTheme? ?: return).secondaryColor
                for (id in intArrayOf(R.id.lineup_sort_button, R.id.lineup_filter_button, R.id.lineup_grid_button)) {
                    fragment.view?.findViewById<ImageView>(id)?.setColorFilter(color)
                }
            }
            1 -> fragment.viewModel.searchText.h(value as String)
            2 -> {
                val effect = value as? NotificationPromptEffect ?: return
                fragment.pendingNotificationEvent = effect.event
                AlertDialog.Builder(fragment.requireContext())
                    .setMessage(R.string.lineup_notification_prompt)
                    .setPositiveButton(android.R.string.ok) { _, _ -> fragment.setNotificationEnabled(true) }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> fragment.setNotificationEnabled(false) }
                    .show()
            }
            else -> {
                if (value == null) return
                val context = fragment.requireContext()
                fragment.settingsLauncher.launch(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + context.packageName)))
            }
        }
    }
}
