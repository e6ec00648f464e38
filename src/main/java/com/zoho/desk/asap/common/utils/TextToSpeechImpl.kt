package com.zoho.desk.asap.common.utils

import android.content.Context
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ob0
import unnamed.sn1
import unnamed.sw4

/**
 * Reads a detail screen's content aloud: the listen button, playing and pausing through
 * ZDPTextToSpeechUtil, the spoken word marked in the content, and the search in the content. The
 * screen's items it changes are set from its container segment.
 */
open class TextToSpeechImpl(val context: Context) : TextToSpeechInterface {

    var ttsUtil: ZDPTextToSpeechUtil? = null
    var articleWebViewBinder: ZDPortalWebViewBinder? = null
    var initialTagRemovedHtmlContent = ""
    var currentTagRemovedHtml = ""
    var textToSpeechIsAvailableForDetail = false
    var isTextToSpeechAvailable = false
    var textToSpeechIsPlaying = false
    var listenButtonDisplayed = true
    var played = false
    var theme: Boolean = DeskCommonUtil.getInstance().isDarkTheme
    var buttonContentWrapperView: ZPlatformViewData? = null
    var listenButtonView: ZPlatformViewData? = null
    var playButtonIconView: ZPlatformViewData? = null
    var scrollview: ZPlatformViewData? = null
    var inArticleSearchView: ZPlatformViewData? = null
    var inArticleTotalWordCountLabelView: ZPlatformViewData? = null
    var inArticleSearchedText = ""
    var inArticleTotalFoundWordsCount = 0
    var inArticleCurrentHighlightedIndex = 1
    var currentReadingLineOffset = 0
    var webViewOffsetTop = 0

    /** Keeps the container items the reading changes: its button, icon, search and scroll view. */
    fun bindTextToSpeechViews(items: List<ZPlatformViewData>) {
        for (item in items) {
            when (item.key) {
                "zpListenView" -> buttonContentWrapperView = item.setHide(!isTextToSpeechAvailable)
                "zpListenButton" -> listenButtonView = item.setData(listenButtonLabel())
                "zpPlayIcon" -> playButtonIconView = item
                "zpInArticleSearch" -> inArticleSearchView = item
                "zpInArticleSearchCount" -> inArticleTotalWordCountLabelView = item
                "zpScrollView" -> scrollview = item
            }
        }
    }

    /**
     * Sets up reading of the content (HTML) the screen shows; the listen button shows once its
     * text is ready.
     */
    fun initTextToSpeech(content: String, uiHandler: ZPlatformOnDetailUIHandler?) {
        textToSpeechIsAvailableForDetail = true
        ttsUtil?.shutdown()
        ttsUtil = ZDPTextToSpeechUtil(context, HighlightLauncherLambda(this, uiHandler)) {
            ob0.H(sn1.a(sw4.a), null, null, RunActionCoroutine(TtsResetLambda(this, uiHandler), null), 3)
        }
        listenButtonDisplayed = true
        played = false
        textToSpeechIsPlaying = false
        val binder = ZDPortalWebViewBinder()
        articleWebViewBinder = binder
        binder.onContentLoadedCallback = {
            ob0.H(sn1.a(sw4.a), null, null, ThemeAwareTextCoroutine(this, uiHandler, null), 3)
        }
        binder.totalWordCount = InArticleWordCountUpdater(this, uiHandler)
        binder.corrdinates = HighlightScrollCallback(this, uiHandler)
        binder.onContentChangeAfterTagRemoval = { html: String -> currentTagRemovedHtml = html }
        if (DeskCommonUtil.getInstance().accentColorString != null) {
            ob0.H(sn1.a(sw4.a), null, null, ThemeColorCoroutine(this, null), 3)
        }
        uiHandler?.getViewOffsetTop(ZPSegmentType.container, scrollview) { offset -> WebViewOffsetTopCallback(this).invoke(offset) }
        binder.setContent(content)
    }

    /** Starts reading the content from its beginning (the listen button). */
    fun startTextToSpeech(uiHandler: ZPlatformOnDetailUIHandler?) {
        if (ttsUtil == null || !isTextToSpeechAvailable) return
        listenButtonDisplayed = false
        played = true
        textToSpeechIsPlaying = true
        CoroutineScope(Dispatchers.Main).launch { TtsPauseStateCoroutine(this@TextToSpeechImpl, uiHandler).invoke(this) }
        listenButtonState(uiHandler)
    }

    /**
     * Pauses a reading under way or resumes a paused one; after a theme change a reading under way
     * starts again. Before the reading has begun it does nothing.
     */
    override fun togglePlayAndPause(isThemeChanged: Boolean, uiHandler: ZPlatformOnDetailUIHandler?) {
        val util = ttsUtil ?: return
        if (listenButtonDisplayed) return
        if (isThemeChanged) {
            if (textToSpeechIsPlaying) {
                util.reset()
                startTextToSpeech(uiHandler)
            }
            return
        }
        util.playPauseResume()
        textToSpeechIsPlaying = util.isPlaying
        listenButtonState(uiHandler)
    }

    private fun listenButtonLabel(): String = DeskCommonUtil.getInstance().getString(
        context, when {
            listenButtonDisplayed -> R.string.DeskPortal_Label_listen
            textToSpeechIsPlaying -> R.string.DeskPortal_Accessibility_Pause
            else -> R.string.DeskPortal_Accessibility_Play
        }
    )

    /** Shows the listen button as the reading stands: listen, pause or play. */
    fun listenButtonState(uiHandler: ZPlatformOnDetailUIHandler?) {
        val util = ttsUtil
        if (util != null && !util.isPlaying && !util.isPaused && !textToSpeechIsPlaying) {
            listenButtonDisplayed = true
        }
        buttonContentWrapperView?.setHide(!isTextToSpeechAvailable)
        listenButtonView?.setData(listenButtonLabel())
        uiHandler?.updateSegmentItemUI(ZPSegmentType.container, ZDPCommonUtil.getInstance(context).updateViews(buttonContentWrapperView, listenButtonView))
    }

    /** Scrolls the content so that the position (in it) shows. */
    fun scroll(uiHandler: ZPlatformOnDetailUIHandler, position: Int) {
        scrollview?.key?.let { uiHandler.scrollTo(0, maxOf(0, position + webViewOffsetTop), true, it) }
    }

    /** Stops the reading when the screen goes away. */
    fun stopTextToSpeech() {
        ttsUtil?.shutdown()
        ttsUtil = null
        textToSpeechIsPlaying = false
    }
}
