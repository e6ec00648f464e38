/*
 * Runs when a reply thread has been added to a ticket conversation. It shows a success toast and
 * logs a reply-add event. It then removes the item that started the action, either the current
 * conversation item or the one mapped to this thread's id in threadViewDataMap, from both
 * currentListData and the UI. Finally it inserts the new thread near the top and marks it as the
 * first thread.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.os.Bundle
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class ThreadAddedHandler(private val conversationBinder: TicketConversationBinder) : (TicketThreadEntity)->Unit {
        override fun invoke(threadEntity: TicketThreadEntity) {
            conversationBinder.uiHandler?.showToast(
                conversationBinder.deskCommonUtil.getString(
                    conversationBinder.context,
                    R.string.DeskPortal_Toastmsg_reply_added_success
                )
            )
            conversationBinder.triggerAnEvent(
                ZDPEvents.EventName.TICKETS_REPLY_ADD,
                ZDPEvents.EventScreen.TICKET_CONVERSATION
            )
            // Counts as handled only when a UI handler removed the current conversation item
            val isAddedWhenThreadEmpty = conversationBinder.currentConversationData?.let {
                // Every list entry sharing the item's uniqueId is dropped, so the backing list
                // stays in step with the UI removal on the next line.
                conversationBinder.currentListData.removeAll(conversationBinder.currentListData.filter { item -> item.uniqueId==it.uniqueId})
                conversationBinder.uiHandler?.removeData(it)
            } != null

            // The map is only consulted when the previous step removed nothing; the map entry may
            // be absent, in which case nothing is removed.
            if(!isAddedWhenThreadEmpty) {
                val dataWhichSemdAction =
                    conversationBinder.threadViewDataMap[threadEntity.id]
                dataWhichSemdAction?.also {
                    conversationBinder.currentListData.removeAll(conversationBinder.currentListData.filter { item -> item.uniqueId==it.uniqueId })
                    conversationBinder.uiHandler?.removeData(it)
                }
            }
            // Tells the parent screen that the ticket is not closed.
            conversationBinder.navHandler?.setParentResult("isClosed", Bundle().also { bundle -> bundle.putBoolean("isClosed", false) } )
            // When ticketRes is set the new thread goes just after the first entry, otherwise at
            // the very top.
            val contacPosition = if(conversationBinder.ticketRes!=null) 1 else 0
            
            // The thread's id must be non-null here or this throws.
            val data = ZPlatformContentPatternData(threadEntity.id!!, threadEntity, "threadHolder")
            // Inserting at the same index in currentListData and in the UI keeps the two lists
            // aligned.
            conversationBinder.currentListData.add(contacPosition, data)
            conversationBinder.uiHandler?.insertData(data, contacPosition)
            conversationBinder.setFirstThread(threadEntity, data)

        }
    }
