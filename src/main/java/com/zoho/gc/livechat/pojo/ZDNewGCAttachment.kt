package com.zoho.gc.livechat.pojo

import com.google.gson.annotations.SerializedName

/**
 * An uploaded attachment as the server describes it.
 */
class ZDNewGCAttachment {
    @SerializedName("id")
    var id: String = ""
    @SerializedName("name")
    var name: String = ""
    @SerializedName("size")
    var size: String = ""
    @SerializedName("type")
    var type: String = ""
    @SerializedName("url")
    var url: String = ""
}
