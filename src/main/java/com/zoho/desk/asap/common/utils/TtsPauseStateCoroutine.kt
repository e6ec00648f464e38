/*
 * Runs as a suspend step that asks the web view for plain text and starts speech through
 * SpeechStartCallback.
 */
package com.zoho.desk.asap.common.utils

import com.zoho.desk.asap.common.R
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import kotlinx.coroutines.CoroutineScope

class TtsPauseStateCoroutine(
    private val textToSpeech: TextToSpeechImpl,
    private val detailUiHandler: ZPlatformOnDetailUIHandler?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The text is the tag-removed HTML saved by the content-loaded handler.
        textToSpeech.articleWebViewBinder?.getAsPlainText(
            textToSpeech.initialTagRemovedHtmlContent,
            SpeechStartCallback(textToSpeech)
        )
        // The button icon and its accessibility label are pushed to the container segment, so the
        // change shows immediately.
        textToSpeech.playButtonIconView?.apply {
            setBasicAccessibilityData(
                DeskCommonUtil.getInstance().getString(textToSpeech.context, R.string.DeskPortal_Accessibility_Pause)
            )
            setImageData(
                null, DeskCommonUtil.getInstance().getDrawable(textToSpeech.context, R.drawable.ic_play_one)
            )
            detailUiHandler?.updateSegmentItemUI(ZPSegmentType.container, this)
        }
        textToSpeech.scrollview?.apply {
            // The scroll to the top only happens when the scroll view and its key are both
            // non-null.
            key?.let { detailUiHandler?.scrollTo(0, 0, true, it) }
        }
    }

}
