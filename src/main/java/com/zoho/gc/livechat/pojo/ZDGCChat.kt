package com.zoho.gc.livechat.pojo

import com.google.gson.annotations.SerializedName

/**
 * The server's reply to a sent or skipped message.
 */
class ZDGCChat {
    @SerializedName("sessionId")
    var sessionId: String = ""
    @SerializedName("messageId")
    var messageId: String = ""
    @SerializedName("status")
    var status: String = ""
}
