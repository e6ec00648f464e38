package unnamed

import com.syvinor.uwcore.ktx.objects.UWAppEvent
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells the registered listeners which event the user made current.
 */
class EventSelectionNotifier {
    val listeners = CopyOnWriteArrayList<(UWAppEvent) -> Unit>()

    fun notifySelected(event: UWAppEvent) {
        for (listener in listeners) {
            listener(event)
        }
    }

    companion object {
        @JvmField
        val instance = EventSelectionNotifier()
    }
}
