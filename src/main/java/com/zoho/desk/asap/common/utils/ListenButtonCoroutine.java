/*
 * Coroutine body that prepares text-to-speech for an article. It asks the web view binder for the
 * plain text of the initial tag-stripped HTML, with a SpeechContentCallback receiving it. It then
 * refreshes the listen button state through the handler. create makes a fresh instance per
 * continuation, and invoke runs that instance's body directly.
 */
package com.zoho.desk.asap.common.utils;

import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import unnamed.Unit;
import unnamed.md1;
import unnamed.pu6;
import unnamed.qs7;

public final class ListenButtonCoroutine extends qs7 implements Function2 {
    public final TextToSpeechImpl impl;
    public final ZPlatformOnDetailUIHandler handler;

    public ListenButtonCoroutine(TextToSpeechImpl textToSpeechImpl, ZPlatformOnDetailUIHandler handler, md1 continuation) {
        super(2, continuation);
        this.impl = textToSpeechImpl;
        this.handler = handler;
    }

    @Override
    public final md1 create(Object obj, md1 continuation) {
        return new ListenButtonCoroutine(this.impl, this.handler, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ListenButtonCoroutine) create((CoroutineScope) p1, (md1) p2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        pu6.b(result);
        ZDPortalWebViewBinder articleWebViewBinder = this.impl.getArticleWebViewBinder();
        if (articleWebViewBinder != null) {
            // Without a binder no text is requested, so the speech content held by the
            // text-to-speech object is not refreshed.
            articleWebViewBinder.getAsPlainText(this.impl.getInitialTagRemovedHtmlContent(), new SpeechContentCallback(this.impl));
        }
        // This runs even without a binder, so the button state is refreshed whether or not text
        // was requested.
        this.impl.listenButtonState(this.handler);
        return Unit.a;
    }
}
