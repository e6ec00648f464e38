/*
 * Three-argument callback for highlight results. It takes two numbers and the tag-stripped HTML,
 * stores the HTML on the text-to-speech object, and then scrolls through the handler using the
 * second number.
 */
package com.zoho.desk.asap.common.utils;

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import unnamed.Unit;

public final class TagRemovedHtmlCallback extends Lambda implements Function3 {
    public final TextToSpeechImpl impl;
    public final ZPlatformOnDetailUIHandler handler;

    public TagRemovedHtmlCallback(TextToSpeechImpl textToSpeechImpl, ZPlatformOnDetailUIHandler handler) {
        super(3);
        this.impl = textToSpeechImpl;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int intValue = ((Number) p1).intValue();
        int scrollValue = ((Number) p2).intValue();
        ((String) p3).getClass();
        this.impl.setCurrentTagRemovedHtml((String) p3);
        // The HTML is stored before the scroll, so the text-to-speech object holds the new content
        // by the time scroll is called.
        this.impl.scroll(this.handler, scrollValue);
        return Unit.a;
    }
}
