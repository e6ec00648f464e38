/*
 * Coroutine body that re-extracts the article's plain text for speech, refreshes the listen button
 * and scrolls the article view to the top. It works like ListenButtonCoroutine, except that a
 * SpeechContentSink receives the text and a scroll step follows. create and invoke make one fresh
 * instance per continuation and run its body directly.
 */
package com.zoho.desk.asap.common.utils;

import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import unnamed.Unit;
import unnamed.md1;
import unnamed.pu6;
import unnamed.qs7;

public final class ScrollToTopCoroutine extends qs7 implements Function2 {
    public final TextToSpeechImpl impl;
    public final ZPlatformOnDetailUIHandler handler;

    public ScrollToTopCoroutine(TextToSpeechImpl textToSpeechImpl, ZPlatformOnDetailUIHandler handler, md1 continuation) {
        super(2, continuation);
        this.impl = textToSpeechImpl;
        this.handler = handler;
    }

    @Override
    public final md1 create(Object obj, md1 continuation) {
        return new ScrollToTopCoroutine(this.impl, this.handler, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ScrollToTopCoroutine) create((CoroutineScope) p1, (md1) p2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        pu6.b(result);
        ZDPortalWebViewBinder articleWebViewBinder = this.impl.getArticleWebViewBinder();
        if (articleWebViewBinder != null) {
            // Without a binder, extraction is skipped but the button refresh and scroll below
            // still happen.
            articleWebViewBinder.getAsPlainText(this.impl.getInitialTagRemovedHtmlContent(), new SpeechContentSink(this.impl));
        }
        this.impl.listenButtonState(this.handler);
        // Scrolling needs both a scroll view and a handler. If either is missing that step is
        // skipped, and the earlier steps are unaffected.
        ZPlatformViewData scrollview = this.impl.getScrollview();
        if (scrollview != null) {
            ZPlatformOnDetailUIHandler uiHandler = this.handler;
            if (uiHandler != null) {
                // Scrolls to offsets 0,0 on the view identified by its key, passing true as the
                // third argument.
                uiHandler.scrollTo(0, 0, true, scrollview.getKey());
            }
        }
        return Unit.a;
    }
}
