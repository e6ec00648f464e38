package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hands on the search text once typing has paused for a moment; text typed meanwhile replaces it.
 */
class DebouncedSearchWatcher(val scope: CoroutineScope, val onDebouncedText: (String) -> kotlin.Unit) {
    private var job: Job? = null

    fun submit(text: String) {
        job?.cancel()
        job = scope.launch {
            delay(300)
            onDebouncedText(text)
        }
    }
}
