package com.zoho.desk.conversation.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A UI label sent by the server, stored by key in the `ZDLabelEntity` table.
 */
@Entity
class ZDLabelEntity(
    @PrimaryKey
    var key: String = "",
    var value: String? = null
)
