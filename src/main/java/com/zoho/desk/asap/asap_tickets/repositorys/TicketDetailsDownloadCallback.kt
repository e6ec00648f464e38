/*
 * Handles the reply from TicketsAPIRepo.getTicketDetails. The Ticket is converted to a
 * TicketEntity through a JSON round trip, its stored row is updated, and then onSuccess receives
 * the original Ticket, not the entity.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity

internal class TicketDetailsDownloadCallback(
    private val ticketsAPIRepo: TicketsAPIRepo,
    val onSuccess: (Any?) -> Unit,
    val onFail: (Any?) -> Unit
) : ZDPortalCallback.TicketDetailsCallback {


    override fun onTicketDetailsCallback(ticketDetails: Ticket?) {
        val contentList = ticketsAPIRepo.gson.toJson(ticketDetails)
        val entity = ticketsAPIRepo.gson.fromJson<TicketEntity>(
            contentList,
            object : TypeToken<TicketEntity>() {
            }.type
        )
        // The database is written before onSuccess runs, so code that reads the row from it sees
        // the new values.
        ticketsAPIRepo.database.ticketDAO().updateTicket(entity)
        onSuccess.invoke(ticketDetails)
    }

    override fun onException(exception: ZDPortalException?) {
        onFail.invoke(exception)
    }
}
