package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine scope a screen's row handler launches its jobs in (the screen's lifecycle scope).
 */
class CoroutineScope2(scope: CoroutineScope) : CoroutineScope by scope
