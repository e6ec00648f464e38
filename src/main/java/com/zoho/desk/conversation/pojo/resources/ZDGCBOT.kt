package com.zoho.desk.conversation.pojo.resources

import com.google.gson.annotations.SerializedName

/**
 * Static resources of a guided-conversation bot: its UI labels by key.
 */
class ZDGCBOT {
    @SerializedName("labels")
    var labels: HashMap<String, String> = HashMap()
}
