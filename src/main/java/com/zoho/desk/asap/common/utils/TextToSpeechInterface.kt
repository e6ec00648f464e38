package com.zoho.desk.asap.common.utils

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler

/**
 * A screen that reads its content aloud: the listen button starts the reading, and the same button
 * pauses and resumes it.
 */
interface TextToSpeechInterface {

    /** Starts, pauses or resumes the reading; after a theme change a reading under way goes on. */
    fun togglePlayAndPause(isThemeChanged: Boolean = false, uiHandler: ZPlatformOnDetailUIHandler? = null)
}
