package com.zoho.desk.conversation.pojo.resources

import com.google.gson.annotations.SerializedName

/**
 * Static resources of a bot: its UI labels by key.
 */
class ZDResources {
    @SerializedName("labels")
    var labels: HashMap<String, String> = HashMap()
}
