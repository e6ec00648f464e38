package com.zoho.desk.conversation.chat.holder

import android.widget.Button

/**
 * Receives the host's answer to "isInputValid": the submit button is enabled only on true.
 */
internal class SubmitValidityCallback(private val button: Button) : (Any) -> Unit {
    override fun invoke(result: Any) {
        val valid = result == true
        button.post {
            button.isEnabled = valid
            button.isClickable = valid
        }
    }
}
