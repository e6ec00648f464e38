package com.zoho.desk.asap.common.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Two-argument callback that sets the first argument as speech content, marks speech as playing
 * and then toggles playback on the text-to-speech utility.
 */
public final class SpeechStartCallback extends Lambda implements Function2 {
    public final TextToSpeechImpl $textToSpeech;

    public SpeechStartCallback(TextToSpeechImpl $receiver) {
        super(2);
        this.$textToSpeech = $receiver;
    }

    @Override
    public final Object invoke(Object text, Object ignoredText) {
        ZDPTextToSpeechUtil tts = this.$textToSpeech.getTtsUtil();
        if (tts != null) {
            tts.setContentToSpeech((String) text);
        }

        // Set even when no utility is present, so the playing flag can be true with nothing
        // playing.
        this.$textToSpeech.setTextToSpeechIsPlaying(true);
        // Fetched again rather than reusing tts, so the toggle acts on whatever utility is current
        // at this point.
        ZDPTextToSpeechUtil it = $textToSpeech.getTtsUtil();
        if (it != null) {
            it.playPauseResume();
        }
        return Unit.INSTANCE;
    }
}
