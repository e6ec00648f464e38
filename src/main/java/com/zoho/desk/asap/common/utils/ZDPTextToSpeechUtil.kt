package com.zoho.desk.asap.common.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.text.BreakIterator

/**
 * Speaks a text with Android's TextToSpeech, a sentence at a time: play, pause where it is, resume,
 * and back to the start. Each word about to be spoken goes to onWord, and onDone runs once the text
 * has been read to its end.
 */
class ZDPTextToSpeechUtil(
    context: Context,
    private val onWord: (String, Boolean) -> Any?,
    private val onDone: () -> Unit
) : TextToSpeech.OnInitListener {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val textToSpeech = TextToSpeech(context.applicationContext ?: context, this)
    private var ready = false
    private var waitingToSpeak = false
    private var sentences = emptyList<String>()
    private var sentenceIndex = 0

    /** Sets the text to read; the reading starts over from its beginning. */
    fun setContentToSpeech(text: String) {
        sentences = split(text)
        sentenceIndex = 0
    }

    var speechedWord: String = ""
        private set
    var isPlaying = false
        private set
    val isPaused: Boolean
        get() = !isPlaying && sentenceIndex > 0

    init {
        textToSpeech.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {}

            override fun onRangeStart(utteranceId: String?, start: Int, end: Int, frame: Int) {
                val sentence = sentences.getOrNull(utteranceId?.toIntOrNull() ?: return) ?: return
                speechedWord = sentence.substring(start, end)
                onWord(speechedWord, true)
            }

            override fun onDone(utteranceId: String?) {
                mainHandler.post {
                    if (utteranceId?.toIntOrNull() != sentenceIndex || !isPlaying) return@post
                    sentenceIndex++
                    if (sentenceIndex < sentences.size) {
                        speakCurrent()
                    } else {
                        isPlaying = false
                        sentenceIndex = 0
                        onDone()
                    }
                }
            }

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) {
                mainHandler.post { isPlaying = false }
            }
        })
    }

    override fun onInit(status: Int) {
        ready = status == TextToSpeech.SUCCESS
        if (ready && waitingToSpeak) {
            waitingToSpeak = false
            speakCurrent()
        }
    }

    /** Pauses a reading under way, or reads on from where it stands. */
    fun playPauseResume() {
        if (isPlaying) {
            isPlaying = false
            waitingToSpeak = false
            textToSpeech.stop()
        } else if (sentences.isNotEmpty()) {
            isPlaying = true
            if (ready) speakCurrent() else waitingToSpeak = true
        }
    }

    /** Stops and goes back to the text's beginning. */
    fun reset() {
        isPlaying = false
        waitingToSpeak = false
        sentenceIndex = 0
        speechedWord = ""
        textToSpeech.stop()
    }

    fun shutdown() {
        reset()
        textToSpeech.shutdown()
    }

    private fun speakCurrent() {
        textToSpeech.speak(sentences[sentenceIndex], TextToSpeech.QUEUE_FLUSH, null, sentenceIndex.toString())
    }

    /** The text's sentences, each within what the engine takes in one go. */
    private fun split(text: String): List<String> {
        val max = TextToSpeech.getMaxSpeechInputLength()
        val result = ArrayList<String>()
        val iterator = BreakIterator.getSentenceInstance()
        iterator.setText(text)
        var start = iterator.first()
        var end = iterator.next()
        while (end != BreakIterator.DONE) {
            text.substring(start, end).trim().chunked(max).filter { it.isNotBlank() }.forEach { result.add(it) }
            start = end
            end = iterator.next()
        }
        return result
    }
}
