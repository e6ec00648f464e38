/*
 * A coroutine body that flips the row item's favourite state. The negated flag goes to the
 * schedule sync, and the sync runs on the IO dispatcher.
 */
package unnamed

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The favourite button of a line-up row: makes the set's artists favourites, or no longer.
 */
class ItemClickAction(val item: EventItem, val view: View, completion: Continuation<*>?) : (CoroutineScope, Continuation<kotlin.Unit>) -> Any? {
    /**
     * Because the work runs under withContext(Dispatchers.IO), the caller suspends instead of
     * blocking while the database call runs.
     */
    private val block: suspend CoroutineScope.() -> kotlin.Unit = {
        withContext(Dispatchers.IO) { AppDatabaseHolder.instance().scheduleSync.syncFavorites(item, !item.isFavorite) }
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<kotlin.Unit>): Any? =
        block.startCoroutineUninterceptedOrReturn(scope, continuation)
}
