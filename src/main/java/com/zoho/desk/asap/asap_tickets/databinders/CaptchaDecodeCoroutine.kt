/*
 * Decodes the binder's base64 image captcha background into a bitmap and hands it, on the main
 * dispatcher, to CaptchaImageUpdateCoroutine. An IllegalArgumentException from Base64.decode ends
 * the run with no UI update.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CaptchaDecodeCoroutine(
    private val binder: AddEditTicketBinder
) {
    suspend fun run() {
        try {
            // Returns early when the captcha, its data or its background is null.
            val base64String = binder.imageCaptcha?.data?.background ?: return
            val decodedBytes: ByteArray = Base64.decode(base64String, Base64.DEFAULT)
            // This is null when the bytes are not a readable image, and the null bitmap is still
            // passed on.
            val decodedBitmap: Bitmap? = BitmapFactory.decodeByteArray(
                decodedBytes,
                0,
                decodedBytes.size
            )
            withContext(Dispatchers.Main) {
                CaptchaImageUpdateCoroutine(binder, decodedBitmap).run()
            }
        } catch (ex: IllegalArgumentException) {
            // Invalid base64 string
        }
    }
}
