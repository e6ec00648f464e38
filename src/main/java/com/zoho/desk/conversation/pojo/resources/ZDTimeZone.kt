/*
 * Gson holder for a response's timeZones array; the list stays empty when that field is absent.
 */
package com.zoho.desk.conversation.pojo.resources

import com.google.gson.annotations.SerializedName
import com.zoho.desk.conversation.database.ZDTimeZoneEntity

class ZDTimeZone {
    @SerializedName("timeZones")
    var timeZones: ArrayList<ZDTimeZoneEntity> = ArrayList()
}
