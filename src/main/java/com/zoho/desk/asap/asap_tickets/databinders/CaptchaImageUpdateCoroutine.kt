/*
 * Sets a captcha bitmap, which may be null, on the binder's captcha image view and pushes that
 * view to the list item keyed "captchaText". Nothing happens when the binder has no UI handler.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.graphics.Bitmap

internal class CaptchaImageUpdateCoroutine(
    private val binder: AddEditTicketBinder,
    private val bitmap: Bitmap?
) {
    suspend fun run() {
        binder.uiHandler?.let { handler ->
            binder.captchaImageView.let {
                it.setImageData(background = bitmap)
                handler.updateListItemUI("captchaText", it)
            }
        }
    }
}
