/*
 * Gson model wrapping an image captcha's details under the JSON key "data".
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ASAPImageCaptcha(
    @SerializedName(value = "data")
    @Expose
    val data: ASAPImageCaptchaData
)
