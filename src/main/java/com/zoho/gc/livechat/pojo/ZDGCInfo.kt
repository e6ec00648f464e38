package com.zoho.gc.livechat.pojo

import com.google.gson.annotations.SerializedName

/**
 * The embed details of a bot or flow.
 */
class ZDGCInfo {
    @SerializedName("id")
    var id: String = ""
    @SerializedName("name")
    var name: String = ""
    @SerializedName("appId")
    var appId: String = ""
}
