/*
 * Room row of the actor table, keyed by id; it is Serializable so it can travel inside a Message.
 */
package com.zoho.desk.conversation.pojo

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "actor")
class Actor : Serializable {
    var name: String = ""
    @PrimaryKey
    var id: String = ""
    var type: String = ""
    var service: String = ""
    var photoUrl: String = ""
}
