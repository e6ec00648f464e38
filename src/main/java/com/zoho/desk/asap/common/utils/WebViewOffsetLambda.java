/*
 * One-argument callback that stores the absolute value of a numeric offset as the web view's top
 * offset; for example, -120 is stored as 120. A non-number fails the cast.
 */
package com.zoho.desk.asap.common.utils;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class WebViewOffsetLambda extends Lambda implements Function1 {
    public final TextToSpeechImpl impl;

    public WebViewOffsetLambda(TextToSpeechImpl textToSpeechImpl) {
        super(1);
        this.impl = textToSpeechImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        this.impl.setWebViewOffsetTop(Math.abs(((Number) obj).intValue()));
        return Unit.a;
    }
}
