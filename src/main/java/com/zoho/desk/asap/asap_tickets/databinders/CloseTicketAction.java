/*
 * Zero-argument action for the close-ticket success path. It shows a success toast when a UI
 * handler exists, marks the details binder for refresh, fires the close-ticket event with the
 * ticket number, and then calls updateTheStatusToProperties(true).
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.common.utils.ZDPEvents;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import unnamed.Unit;

public final class CloseTicketAction extends Lambda implements Function0 {
    public final TicketDetailsBinder binder;

    public CloseTicketAction(TicketDetailsBinder ticketDetailsBinder) {
        super(0);
        this.binder = ticketDetailsBinder;
    }

    @Override
    public final Object invoke() {
        ZPlatformOnUIHandler uiHandler = this.binder.getUiHandler();
        // With no UI handler only the toast is skipped; the refresh flag, the event and the status
        // update below still run.
        if (uiHandler != null) {
            String message = this.binder.getDeskCommonUtil().getString(this.binder.getContext(), R.string.DeskPortal_Tickets_Toastmsg_close_ticket_success);
            uiHandler.showToast(message);
        }
        this.binder.setNeedRefresh(true);
        TicketDetailsBinder ticketDetailsBinder = this.binder;
        ticketDetailsBinder.triggerAnEvent(ZDPEvents.EventName.TICKETS_CLOSE_TICKET, ZDPEvents.EventScreen.TICKET_CONVERSATION, null, ticketDetailsBinder.ticketNumber);
        this.binder.updateTheStatusToProperties(true);
        return Unit.a;
    }
}
