package unnamed

import com.syvinor.uwcore.ktx.objects.UWAppEvent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.Unit

/**
 * Loads the events again and makes the fresh copy of the given event the current one.
 */
class EventRefreshTask(
    val repository: UserEventRepository,
    val event: UWAppEvent,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.fetchEvents()
        repository.findEventByCode(event.code)?.let { repository.currentEvent.postValue(it) }
    }
}
