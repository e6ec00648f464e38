/*
 * Adapts the portal's ticket-details callback, as used by TicketsAPIRepo.updateTicket, to a
 * failure lambda and a success lambda.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.Ticket

class TicketDetailsHandler(val onFail: (exception: Any?) -> Unit, val onSuccess: (ticket : Any?) -> Unit) : ZDPortalCallback.TicketDetailsCallback {
    override fun onException(exception: ZDPortalException?) {
        onFail(exception)
    }

    override fun onTicketDetailsCallback(ticket: Ticket?) {
        // A null ticket goes to onFail with null, so onFail gets either an exception or null.
        if (ticket == null) {
            onFail.invoke(null);
        } else {
            onSuccess.invoke(ticket);
        }
    }
}
