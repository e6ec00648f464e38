package com.zoho.desk.platform.sdk.ui.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Waits the delay, then runs the task (a coroutine block) in the same scope.
 */
class DelayedRunnable(
    private val delayMillis: Long,
    private val task: Function2<*, *, *>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        @Suppress("UNCHECKED_CAST")
        (task as suspend (CoroutineScope) -> Any?).invoke(scope)
    }
}
