package com.zoho.desk.platform.sdk.ui.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Runs the block (a coroutine block, such as a DelayedRunnable) on the main thread, whatever
 * dispatcher it was launched on.
 */
class DelayedTask(
    private val block: Function2<*, *, *>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            @Suppress("UNCHECKED_CAST")
            (block as suspend (CoroutineScope) -> Any?).invoke(this)
        }
    }
}
