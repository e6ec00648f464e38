package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.asap.common.utils.TextToSpeechInterface

/**
 * The binder must also implement TextToSpeechInterface, or invoke throws ClassCastException.
 */
class ArticleTogglePlaybackAction(val binder: ArticleDetailsBinder) : () -> Unit {

    override fun invoke() {
        // Toggles text-to-speech playback using the default flags
        (binder as TextToSpeechInterface).togglePlayAndPause(uiHandler = binder.uiHandler)
    }

}
