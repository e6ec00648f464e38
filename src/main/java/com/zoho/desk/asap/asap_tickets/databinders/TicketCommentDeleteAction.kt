/*
 * Runs after a ticket comment is deleted. It removes the comment from the binder's conversation
 * map. If a current conversation row exists, it also removes that row from the list data and the
 * UI and moves fromIdx back by one. When the map ends up empty, fromIdx resets to 1 and the list
 * refreshes. The delete event and success toast are sent in every case.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.ZDPEvents

internal class TicketCommentDeleteAction(
    private val binder: TicketConversationBinder,
    private val entity : TicketCommentEntity
) : () -> Unit {
    override fun invoke() {
        binder.conversationMap.remove(entity.id)
        binder.currentConversationData?.let { data ->
            binder.currentListData.removeAll(binder.currentListData.filter { it.uniqueId == data.uniqueId })
            binder.uiHandler?.removeData(data)
            binder.fromIdx = binder.fromIdx.minus(1)
        }

        if (binder.conversationMap.isEmpty()) {
            binder.fromIdx = 1
            binder.uiHandler?.refresh()
        }

        binder.triggerAnEvent(
            ZDPEvents.EventName.TICKETS_COMMENT_DELETE,
            ZDPEvents.EventScreen.TICKET_CONVERSATION
        )
        binder.uiHandler?.showToast(binder.deskCommonUtil.getString(binder.context,R.string.DeskPortal_Toastmsg_comment_delete_success))
    }
}
