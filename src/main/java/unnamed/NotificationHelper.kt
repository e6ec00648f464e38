package unnamed

import android.content.Context
import com.syvinor.R

/**
 * The reminder of a set (the entry): set at the set's start, or taken off when remove is set.
 */
class NotificationHelper(val context: Context, @JvmField val entry: EventItem, val remove: Boolean) {

    /** Sets or cancels the reminder; false when it could not be set (no start time, or not allowed). */
    fun schedule(): Boolean {
        val performance = entry.performance
        val scheduler = NotificationScheduler.getInstance()
        if (remove) return scheduler.cancelAlarm(performance.id, "set_" + performance.id)
        val start = performance.startTime ?: return false
        return scheduler.scheduleNotification(performance.id, "set_" + performance.id, performance.name,
            context.getString(R.string.note_notification_scheduled, performance.name), start.time)
    }

    companion object {
        @JvmStatic
        fun create(context: Context, entry: EventItem, remove: Boolean) = NotificationHelper(context, entry, remove)
    }
}
