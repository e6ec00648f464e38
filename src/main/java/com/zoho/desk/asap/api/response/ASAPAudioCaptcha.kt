/*
 * Gson model wrapping an audio captcha under the JSON key "data".
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ASAPAudioCaptcha(
    @SerializedName(value = "data")
    @Expose
    val data: ASAPAudioCaptchaData
)
