/*
 * Error callback for the ticket-create binder. Whatever the exception, it sends a create-contact
 * request using the email captured at construction, and the result goes to a
 * ContactSelectionHandler built for the same binder.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.ZDPortalContactsAPI;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.PortalCallbackDispatcher;

import java.util.HashMap;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class CreateContactOnError extends Lambda implements Function1 {
    public final TicketCreateBinder binder;
    /**
     * Email fixed when the handler is created and sent as the new contact's email on every
     * invocation.
     */
    public final String email;

    public CreateContactOnError(TicketCreateBinder ticketCreateBinder, String str) {
        super(1);
        this.binder = ticketCreateBinder;
        this.email = str;
    }

    @Override
    public Object invoke(Object obj) {
        ZDPortalException zDPortalException = (ZDPortalException) obj;
        // A new map is built for each call, and "email" is the only key sent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("email", this.email);
        ZDPortalContactsAPI.createContact(new PortalCallbackDispatcher(new ContactSelectionHandler(this.binder), 2, NoOpExceptionHandler.INSTANCE), map, null);
        return Unit.INSTANCE;
    }
}
