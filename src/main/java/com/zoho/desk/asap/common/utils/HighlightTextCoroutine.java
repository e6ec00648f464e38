/*
 * Coroutine body that asks the article web view binder to highlight or unhighlight a piece of
 * text. It passes a TagRemovedHtmlCallback that later stores the tag-stripped HTML and scrolls the
 * view. create copies the captured text, flag, text-to-speech object and handler into a new
 * instance per continuation. invoke creates one and runs its body immediately.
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

public final class HighlightTextCoroutine extends qs7 implements Function2 {
    public final TextToSpeechImpl impl;
    public final ZPlatformOnDetailUIHandler handler;
    public final String text;
    public final boolean highlight;

    public HighlightTextCoroutine(TextToSpeechImpl textToSpeechImpl, String text, boolean highlight, ZPlatformOnDetailUIHandler handler, md1 continuation) {
        super(2, continuation);
        this.impl = textToSpeechImpl;
        this.text = text;
        this.highlight = highlight;
        this.handler = handler;
    }

    @Override
    public final md1 create(Object obj, md1 continuation) {
        return new HighlightTextCoroutine(this.impl, this.text, this.highlight, this.handler, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((HighlightTextCoroutine) create((CoroutineScope) p1, (md1) p2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        pu6.b(result);
        // The binder is read when the body runs. Without one, nothing is highlighted and no
        // callback is created, but Unit is still returned.
        ZDPortalWebViewBinder articleWebViewBinder = this.impl.getArticleWebViewBinder();
        if (articleWebViewBinder != null) {
            // The callback gets the same text-to-speech object and handler, so its result reaches
            // the object that started this highlight.
            articleWebViewBinder.highLightText(this.text, this.highlight, new TagRemovedHtmlCallback(this.impl, this.handler));
        }
        return Unit.a;
    }
}
