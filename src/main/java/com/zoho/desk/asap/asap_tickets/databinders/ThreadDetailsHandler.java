/*
 * Runs when the reply request succeeds with the stored thread. In order, it clears the binder's
 * loading flag, shows the success toast if a list UI is attached, fires the reply-added event for
 * the conversation screen, and finishes the form.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import android.os.Bundle;

import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;
import com.zoho.desk.asap.common.utils.ZDPEvents;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

/**
 * Handles a reply sent from the editor, as stored: tells it, then closes the editor with the
 * reply's thread id as its result.
 */
public final class ThreadDetailsHandler extends Lambda implements Function1 {
    public final TicketReplyBinder binder;

    public ThreadDetailsHandler(TicketReplyBinder ticketReplyBinder) {
        super(1);
        this.binder = ticketReplyBinder;
    }

    @Override
    public final Object invoke(Object obj) {
        TicketThreadEntity reply = (TicketThreadEntity) obj;
        binder.setIsdataloading(false);
        ZPlatformOnListUIHandler uiHandler = binder.getUiHandler();
        if (uiHandler != null) {
            uiHandler.showToast(binder.getSuccessToastMsg());
        }
        binder.triggerAnEvent(ZDPEvents.EventName.TICKETS_REPLY_ADD, ZDPEvents.EventScreen.TICKET_CONVERSATION);
        Bundle result = new Bundle();
        // The result bundle carries only the new thread's id, under the key threadId.
        result.putString("threadId", reply.getId());
        binder.setResultAndFinishForm(result);
        return Unit.INSTANCE;
    }
}
