/*
 * Shows a toast saying the ticket could not be closed when closing fails on the ticket details
 * screen. The exception is not examined, and nothing happens without a UI handler.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class TicketCloseFailureToast extends Lambda implements Function1 {
    public final TicketDetailsBinder binder;

    public TicketCloseFailureToast(TicketDetailsBinder ticketDetailsBinder) {
        super(1);
        this.binder = ticketDetailsBinder;
    }

    @Override
    public Object invoke(Object obj) {
        ZDPortalException zDPortalException = (ZDPortalException) obj;
        ZPlatformOnUIHandler uiHandler = this.binder.getUiHandler();
        if (uiHandler != null) {
            TicketDetailsBinder ticketDetailsBinder = this.binder;
            // Unlike the conversation failure toasts, this string comes from the tickets module's
            // own R.
            String string = ticketDetailsBinder.getDeskCommonUtil().getString(ticketDetailsBinder.getContext(), R.string.DeskPortal_Tickets_Toastmsg_close_ticket_failure);
            uiHandler.showToast(string);
        }
        return Unit.INSTANCE;
    }
}
