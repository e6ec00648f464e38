package com.zoho.desk.conversation.database

/**
 * A time zone sent by the server (id and display name); not stored locally.
 */
class ZDTimeZoneEntity(
    var id: String = "",
    var name: String? = null
)
