package com.zoho.desk.conversation.pojo

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A layout element of a message (button, image, card...); content is its JSON description.
 */
@Entity(tableName = "newlayout")
class Layout : Serializable {
    @PrimaryKey
    var id: String = ""
    var type: String = ""
    var rowIndex: Int = 0
    var arrangement: String? = null
    var content: String = ""
}
