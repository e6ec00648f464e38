package com.zoho.desk.asap.common.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument callback that stores the absolute value of a numeric offset as the web view's top
 * offset, so -120 and 120 both store 120.
 */
public final class WebViewOffsetCallback extends Lambda implements Function1 {
    public final TextToSpeechImpl $textToSpeech;

    public WebViewOffsetCallback(TextToSpeechImpl $receiver) {
        super(1);
        this.$textToSpeech = $receiver;
    }

    @Override
    public final Object invoke(Object it) {
        // Math.abs overflows for Integer.MIN_VALUE, which stays negative.
        this.$textToSpeech.setWebViewOffsetTop(Math.abs(((Number) it).intValue()));
        return Unit.INSTANCE;
    }
}
