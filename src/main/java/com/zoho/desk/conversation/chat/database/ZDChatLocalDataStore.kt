/*
 * Forwards label writes and the observed label list unchanged to the wrapped ZDChatDaoInterface,
 * and implements that same interface so it can stand in for the DAO.
 */
package com.zoho.desk.conversation.chat.database

import com.zoho.desk.conversation.database.ZDLabelEntity
import com.zoho.desk.conversation.database.ZDTimeZoneEntity

import java.util.ArrayList

import kotlinx.coroutines.flow.Flow

internal class ZDChatLocalDataStore(private val dao: ZDChatDaoInterface) : ZDChatDaoInterface {

    override fun updateResource(labels: ArrayList<ZDLabelEntity>) {
        dao.updateResource(labels)
    }

    /**
     * The Flow is returned as the DAO gives it, so collectors see whatever updates the DAO emits.
     */
    override fun getResources(): Flow<List<ZDLabelEntity>> {
      return  dao.getResources()
    }

    // Time zones are not stored locally; this is intentionally a no-op.
    fun updateTimeZone(timeZones: ArrayList<ZDTimeZoneEntity>) {
    }
}
