package com.zoho.gc.livechat.pojo

import com.google.gson.annotations.SerializedName

/**
 * A chat session as the server starts it; the fields match ZDGCSessionEntity.
 */
class ZDGCSession {
    @SerializedName("sessionId")
    var sessionId: String = ""
    @SerializedName("scopeId")
    var scopeId: String = ""
    @SerializedName("appId")
    var appId: String = ""
    @SerializedName("wmsId")
    var wmsId: String = ""
    @SerializedName("type")
    var type: String = ""
}
