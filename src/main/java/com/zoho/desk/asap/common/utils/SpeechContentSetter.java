/*
 * Two-argument callback that sets its first argument, as a String, as the speech content on the
 * text-to-speech utility. The second argument is ignored, and nothing happens when the utility is
 * null.
 */
package com.zoho.desk.asap.common.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SpeechContentSetter extends Lambda implements Function2 {
    public final TextToSpeechImpl $textToSpeech;

    public SpeechContentSetter(TextToSpeechImpl $receiver) {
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
