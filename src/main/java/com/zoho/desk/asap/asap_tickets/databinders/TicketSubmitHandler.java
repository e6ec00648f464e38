/*
 * Handles the ticket returned after the ticket form is saved: shows a success toast, fires a
 * ZDPEvents event with the ticket number, then ends the flow differently for new and edited
 * tickets. The binder's isTicketEdit flag picks the message, the event name and the branch.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import android.os.Bundle;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.common.utils.ZDPEvents;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class TicketSubmitHandler extends Lambda implements Function1 {
    public final AddEditTicketBinder binder;

    public TicketSubmitHandler(AddEditTicketBinder addEditTicketBinder) {
        super(1);
        this.binder = addEditTicketBinder;
    }

    @Override
    public final Object invoke(Object o) {
        Ticket ticket = (Ticket) o;
        ZPlatformOnUIHandler uiHandler = this.binder.getUiHandler();
        if (uiHandler != null) {
            uiHandler.showToast(this.binder.getDeskCommonUtil().getString(this.binder.getContext(), this.binder.isTicketEdit ? R.string.DeskPortal_Submitticket_update_success_msg : R.string.DeskPortal_Submitticket_success_msg));
        }
        this.binder.triggerAnEvent(this.binder.isTicketEdit ? ZDPEvents.EventName.TICKETS_EDIT_TICKET : ZDPEvents.EventName.TICKETS_SUBMIT_TICKET, ZDPEvents.EventScreen.TICKET_EDITOR, null, ticket.getTicketNumber());
        // For a new ticket the create callback is notified first, binders get a flag that is true
        // only when no user is signed in, and signed-in users go on to the ticket details.
        if (!this.binder.isTicketEdit) {
            ZDPortalCallback.CreateTicketCallback createTicketCallback = this.binder.ticketUtil.createTicketCallback;
            if (createTicketCallback != null) {
                createTicketCallback.onTicketCreated(ticket);
            }
            this.binder.setResultToBinders(!this.binder.getPrefUtil().isUserSignedIn());
            if (this.binder.getPrefUtil().isUserSignedIn()) {
                this.binder.navigateToTicketDetails(ticket);
            }
        } else {
            // An edited ticket is returned as JSON under "ticketDetails" through
            // setResultAndFinishForm.
            Bundle bundle = new Bundle();
            bundle.putString("ticketDetails", this.binder.getGson().toJson(ticket));
            this.binder.setResultAndFinishForm(bundle);
        }
        return Unit.INSTANCE;
    }
}
