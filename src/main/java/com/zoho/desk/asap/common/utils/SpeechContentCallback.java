/*
 * Two-argument callback that passes its first argument, cast to String, to the text-to-speech
 * utility as the content to speak. If no utility is present it does nothing. The second argument
 * is ignored.
 */
package com.zoho.desk.asap.common.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SpeechContentCallback extends Lambda implements Function2 {
    public final TextToSpeechImpl $textToSpeech;

    public SpeechContentCallback(TextToSpeechImpl $receiver) {
        super(2);
        this.$textToSpeech = $receiver;
    }

    @Override
    public final Object invoke(Object text, Object ignoredText) {
        ZDPTextToSpeechUtil tts = this.$textToSpeech.getTtsUtil();
        if (tts != null) {
            tts.setContentToSpeech((String) text);
        }
        return Unit.INSTANCE;
    }
}
