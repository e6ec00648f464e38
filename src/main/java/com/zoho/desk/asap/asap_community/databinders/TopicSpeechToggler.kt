/*
 * Toggles play and pause on a TopicDetailsBinder, passing the binder's own uiHandler.
 */
package com.zoho.desk.asap.asap_community.databinders

class TopicSpeechToggler(private val binder: TopicDetailsBinder) : () -> Unit {
    override fun invoke() {
        binder.togglePlayAndPause(uiHandler = binder.uiHandler)
    }
}
