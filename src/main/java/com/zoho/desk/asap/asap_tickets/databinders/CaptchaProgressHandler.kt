/*
 * Pushes captcha-loading progress, truncated to a whole number, into the progress bar shown for
 * the "captchaText" list item.
 */
package com.zoho.desk.asap.asap_tickets.databinders

internal class CaptchaProgressHandler(private val binder: AddEditTicketBinder): (Float)->Unit {
        override fun invoke(progress: Float) {
            binder.uiHandler?.updateListItemUI("captchaText",binder.captchaProgressBar.setData(value = progress.toInt()))
        }
    }
