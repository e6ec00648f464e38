/*
 * Reacts to article HTML having loaded by updating the shared TextToSpeechImpl state and the
 * detail screen's container segment. It first stores the speakable text, then shows the listen
 * controls on a fresh screen. Next it restores playback or the word highlight after a theme
 * switch. Last, it re-runs any in-article search on the main thread. Every branch reads and writes
 * fields of the same TextToSpeechImpl, so its state at call time decides which steps run.
 */
package com.zoho.desk.asap.common.utils

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HtmlContentLoadedHandler(
    private val textToSpeech: TextToSpeechImpl,
    private val detailUiHandler: ZPlatformOnDetailUIHandler?,
) : (String, String) -> Unit {
    override fun invoke(htmlContent: String, htmlContentToSpeak: String) {
        // An empty string keeps the previously stored text, so later plain-text requests still
        // have content to convert.
        if (htmlContentToSpeak.isNotEmpty()) {
            textToSpeech.initialTagRemovedHtmlContent = htmlContentToSpeak
        }
        // Runs only when there is no saved instance state, so a restored screen does not reset the
        // speech content or show the listen button again.
        if (detailUiHandler?.savedInstanceState == null && textToSpeech.textToSpeechIsAvailableForDetail) {
            textToSpeech.ttsUtil?.setContentToSpeech(htmlContent.trim().toString())
            textToSpeech.isTextToSpeechAvailable = true
            textToSpeech.buttonContentWrapperView?.apply {
                hide = false
            }
            detailUiHandler?.updateSegmentItemUI(
                ZPSegmentType.container,
                ZDPCommonUtil.getInstance(textToSpeech.context).updateViews(textToSpeech.buttonContentWrapperView)
            )
        }
        // Theme changed while the article is shown: restore the playback or highlight state
        if (textToSpeech.theme != DeskCommonUtil.getInstance().isDarkTheme && textToSpeech.textToSpeechIsAvailableForDetail) {
            // The listen button is not displayed while playback UI is active: if speech had been
            // playing it is toggled back on, otherwise the last spoken word is highlighted again.
            if (!textToSpeech.listenButtonDisplayed && textToSpeech.played) {
                textToSpeech.togglePlayAndPause(true, uiHandler = detailUiHandler)
            } else if (!textToSpeech.listenButtonDisplayed && !textToSpeech.played) {
                if (textToSpeech.isTextToSpeechAvailable) {
                    textToSpeech.articleWebViewBinder?.highLightText(
                        textToSpeech.ttsUtil?.speechedWord.orEmpty(), true,
                        HighlightScrollCallback(
                            textToSpeech, detailUiHandler
                        )
                    )
                }
            }
            // Recording the current theme keeps this branch from running again until the theme
            // changes once more.
            textToSpeech.theme = DeskCommonUtil.getInstance().isDarkTheme
        }
        // Re-apply an active in-article search on the main thread
        CoroutineScope(Dispatchers.Main).launch {
            if (textToSpeech.inArticleSearchedText.isNotEmpty()) {
                // The reading offset is reset because the search result replaces the previous
                // reading position.
                textToSpeech.currentReadingLineOffset = 0
                textToSpeech.articleWebViewBinder?.getAsPlainText(
                    textToSpeech.initialTagRemovedHtmlContent, NoOpStringCallback.INSTANCE
                )
                textToSpeech.inArticleSearchView?.setData(textToSpeech.inArticleSearchedText)
                // The count label starts at "0/0" and is updated once the search has counted
                // matches.
                textToSpeech.inArticleTotalWordCountLabelView?.setData("0/0")
                detailUiHandler?.updateSegmentItemUI(
                    ZPSegmentType.container,
                    ZDPCommonUtil.getInstance(textToSpeech.context).updateViews(
                        textToSpeech.inArticleTotalWordCountLabelView,
                        textToSpeech.inArticleSearchView
                    )
                )
                // The nested launch passes its own scope to HighlightSearchCoroutine, with no
                // extra argument.
                CoroutineScope(Dispatchers.Main).launch {
                    HighlightSearchCoroutine(textToSpeech, detailUiHandler, null).invoke(this, null)
                }
            }
        }

        // Runs on every call, even when the theme branch above was skipped.
        textToSpeech.theme = DeskCommonUtil.getInstance().isDarkTheme
    }
}
