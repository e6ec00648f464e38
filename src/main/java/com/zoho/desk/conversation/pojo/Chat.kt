package com.zoho.desk.conversation.pojo

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One chat message row of the `newchats` table; typeObject and meta hold JSON text.
 */
@Entity(tableName = "newchats")
class Chat : Serializable {
    var index: Long? = null
    var sessionId: String = ""
    @PrimaryKey
    var messageId: String = ""
    var createdTime: String = ""
    var message: String = ""
    var type: String = ""
    var direction: String = ""
    var status: String = ""
    var typeObject: String = ""
    var actorId: String = ""
    var appId: String = ""
    var meta: String = ""
}
