/*
 * Gson model holding an audio captcha's "base64" content and its "id", each read from the JSON key
 * of the same name.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ASAPAudioCaptchaData(
    @SerializedName(value = "base64")
    @Expose
    val base64: String,

    @SerializedName(value = "id")
    @Expose
    val id: String
)
