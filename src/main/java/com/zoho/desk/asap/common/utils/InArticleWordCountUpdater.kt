/*
 * Keeps the in-article search match counter in TextToSpeechImpl and its "current / total" label in
 * step with each search result.
 */
package com.zoho.desk.asap.common.utils

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType

class InArticleWordCountUpdater(
    private val textToSpeech: TextToSpeechImpl,
    private val detailUiHandler: ZPlatformOnDetailUIHandler?
) : (Int, Int) -> Unit {
    /**
     * The second count is ignored; only the total affects the label.
     */
    override fun invoke(totalCount: Int, unusedCount: Int) {
        updateHighlightCountLabel(totalCount)
    }

    fun updateHighlightCountLabel(totalCount: Int) {
        textToSpeech.inArticleTotalFoundWordsCount = totalCount
        // The index reset and label update happen only when the label view exists; if it is null,
        // only the total is stored.
        textToSpeech.inArticleTotalWordCountLabelView?.apply {
            if (totalCount == 0) {
                textToSpeech.inArticleCurrentHighlightedIndex = 1
            }
            // With total 5 and current index 3 the label reads "3 / 5"; with total 0 it reads "0 /
            // 0" and the index is reset to 1.
            setData(((if (totalCount == 0) 0 else textToSpeech.inArticleCurrentHighlightedIndex).toString() + " / " + totalCount))
            detailUiHandler?.updateSegmentItemUI(ZPSegmentType.container, this)
        }

    }

}
