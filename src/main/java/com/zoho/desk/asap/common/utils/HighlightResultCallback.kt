package com.zoho.desk.asap.common.utils

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler

/**
 * Told how often the searched text occurs and where the marked occurrence stands: shows the count
 * and scrolls to it.
 */
class HighlightResultCallback(
    private val textToSpeech: TextToSpeechImpl,
    private val detailUiHandler: ZPlatformOnDetailUIHandler?
) : (Int, Int) -> Unit {
    override fun invoke(totalCount: Int, topPosition: Int) {
        InArticleWordCountUpdater(textToSpeech, detailUiHandler).updateHighlightCountLabel(totalCount)
        if (totalCount > 0 && detailUiHandler != null) {
            textToSpeech.scroll(detailUiHandler, topPosition)
        }
    }
}
