package com.zoho.desk.conversation.chat.database

import com.zoho.desk.conversation.database.ZDLabelEntity
import kotlinx.coroutines.flow.Flow
import java.util.ArrayList

/**
 * The stored UI labels: written all at once, read as a Flow that emits again on every change.
 */
internal interface ZDChatDaoInterface {
    fun updateResource(labels: ArrayList<ZDLabelEntity>)
    fun getResources(): Flow<List<ZDLabelEntity>>
}
