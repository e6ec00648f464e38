package unnamed

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The schedule button of a line-up row with notifications allowed: adds the set to the user's
 * schedule with its reminder, or takes an added set off with its reminder.
 */
class NotificationPromptJob(val event: EventItem, val view: View, val handler: NotificationPromptHandler, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<kotlin.Unit>) -> Any? {
    private val block: suspend CoroutineScope.() -> kotlin.Unit = {
        val add = event.scheduled == null
        withContext(Dispatchers.IO) { AppDatabaseHolder.instance().scheduleSync.updateScheduled(event, add) }
        NotificationHelper.create(view.context, event, !add).schedule()
        kotlin.Unit
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<kotlin.Unit>): Any? =
        block.startCoroutineUninterceptedOrReturn(scope, continuation)
}
