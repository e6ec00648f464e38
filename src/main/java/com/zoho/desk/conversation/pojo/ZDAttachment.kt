package com.zoho.desk.conversation.pojo

import com.google.gson.annotations.SerializedName

/**
 * The attachment described by an ATTACHMENT chat's typeObject; url becomes the local path once
 * downloaded.
 */
class ZDAttachment {
    @SerializedName("name")
    var name: String? = null
    @SerializedName("size")
    var size: String? = null
    @SerializedName("type")
    var type: String? = null
    @SerializedName("createdTime")
    var createdTime: String? = null
    @SerializedName("id")
    var id: String? = null
    @SerializedName("url")
    var url: String? = null
}
