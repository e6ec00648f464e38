package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.Unit

/**
 * Loads the events again; the repository's allEvents delivers them to its observers.
 */
class EventsRefreshBlock(
    val repository: UserEventRepository,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.fetchEvents()
    }
}
