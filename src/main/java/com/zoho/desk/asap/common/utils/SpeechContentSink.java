/*
 * Two-argument callback that hands its first argument, cast to String, to the text-to-speech
 * utility as the content to convert to speech. It ignores the second argument and skips the call
 * when no utility is present.
 */
package com.zoho.desk.asap.common.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SpeechContentSink extends Lambda implements Function2 {
    public final TextToSpeechImpl $textToSpeech;

    public SpeechContentSink(TextToSpeechImpl $receiver) {
        super(2);
        this.$textToSpeech = $receiver;
    }

    @Override
    public final Object invoke(Object contentToConvertToSpeech, Object ignoredText) {
        ZDPTextToSpeechUtil tts = this.$textToSpeech.getTtsUtil();
        if (tts != null) {
            tts.setContentToSpeech((String) contentToConvertToSpeech);
        }
        return Unit.INSTANCE;
    }
}
