/*
 * Two-argument callback that takes a text String and a Boolean highlight flag. Each call hands
 * ob0.H a new HighlightTextCoroutine carrying them along with the captured text-to-speech object
 * and UI handler, then returns Unit.
 */
package com.zoho.desk.asap.common.utils;

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import unnamed.CoroutineDispatchers;
import unnamed.Unit;
import unnamed.DelegatingDispatcher;
import unnamed.ob0;
import unnamed.sn1;
import unnamed.sw4;

public final class HighlightLauncherLambda extends Lambda implements Function2 {
    public final TextToSpeechImpl impl;
    public final ZPlatformOnDetailUIHandler handler;

    public HighlightLauncherLambda(TextToSpeechImpl textToSpeechImpl, ZPlatformOnDetailUIHandler handler) {
        super(2);
        this.impl = textToSpeechImpl;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String text = (String) p1;
        boolean highlight = ((Boolean) p2).booleanValue();
        // A null text throws NullPointerException here, before anything is started. A null flag
        // has already failed at the unboxing above.
        text.getClass();
        DelegatingDispatcher dispatcher = CoroutineDispatchers.a;
        ob0.H(sn1.a(sw4.a), null, null, new HighlightTextCoroutine(this.impl, text, highlight, this.handler, null), 3);
        return Unit.a;
    }
}
