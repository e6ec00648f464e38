package com.zoho.desk.platform.sdk.ui.animation

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Turns the app bar's offset into the collapse progress (0 expanded, 1 collapsed) of the
 * behaviour.
 */
class ScrollProgressCoroutine(
    private val totalScrollRange: Int,
    private val verticalOffset: Int,
    private val behaviour: ZPlatformCollapsingBehaviour,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val progress = if (totalScrollRange <= 0) 0f else (-verticalOffset).coerceIn(0, totalScrollRange) / totalScrollRange.toFloat()
        behaviour.onProgress(progress)
    }
}
