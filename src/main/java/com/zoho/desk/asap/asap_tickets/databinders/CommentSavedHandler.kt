/*
 * Runs once a ticket comment is saved: it shows the success toast, records an add or update event
 * for the conversation screen, and closes the form with a result bundle built from the saved
 * comment.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity
import com.zoho.desk.asap.common.utils.ZDPEvents

internal class CommentSavedHandler(private val binder: TicketReplyBinder): (TicketCommentEntity)->Unit {
        override fun invoke(cmntEntity: TicketCommentEntity) {
            binder.uiHandler?.showToast(binder.successToastMsg)
            // An eventType of 0 is logged as a comment add; any other value is logged as an
            // update.
            binder.triggerAnEvent(
                if (binder.eventType == 0) ZDPEvents.EventName.TICKETS_COMMENT_ADD
                else ZDPEvents.EventName.TICKETS_COMMENT_UPDATE, ZDPEvents.EventScreen.TICKET_CONVERSATION
            )
            binder.setResultAndFinishForm(binder.getResultBundle(cmntEntity))

        }
    }
