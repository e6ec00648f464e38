package com.zoho.gc.livechat.pojo

import com.google.gson.annotations.SerializedName

/**
 * The messages of a session, each as the server sends it.
 */
class ZDGCConversation {
    @SerializedName("sessionId")
    var sessionId: String = ""
    @SerializedName("messages")
    var messages: ArrayList<HashMap<String, Any>> = ArrayList()
}
