/*
 * Gson model for an image captcha: a "background" string, an "id", and an "options" map from
 * string keys to string values, each read from the JSON key of the same name.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class ASAPImageCaptchaData(
    @SerializedName(value = "background")
    @Expose
    val background: String,

    @SerializedName(value = "id")
    @Expose
    val id: String,

    @SerializedName(value = "options")
    @Expose
    val options: HashMap<String, String>
)
