/*
 * Turns a ticket search reply into TicketEntity objects through a Gson round trip and reports them
 * with a has-more flag and the search string; nothing is written to the database.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.TicketsList
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity

class SearchTicketsCallback(
    private val ticketsAPIRepo: TicketsAPIRepo,
    private val onFail: (errorObj: Any?) -> Unit,
    private val onSuccess: (list: Any?, hasMore: Boolean, searchStr: Any?) -> Unit,
    private val searchStr: String?
) : ZDPortalCallback.TicketsCallback {
    override fun onTicketsListDownloaded(ticketsList: TicketsList) {
        val contentList = ticketsAPIRepo.gson.toJson(ticketsList.data)
        val list = ticketsAPIRepo.gson.fromJson<ArrayList<TicketEntity>>(
            contentList,
            object : TypeToken<ArrayList<TicketEntity>>() {}.type
        )
        // More results may follow only when the raw page holds exactly 20, the limit searchTickets
        // sends: 20 items give true, 7 give false.
        val isMoreAvailable = ticketsList.data != null && ticketsList.data!!.size == 20
        if (!list.isNullOrEmpty()) {
            onSuccess.invoke(list, isMoreAvailable, searchStr)
        } else {
            // An empty result is reported through onFail, never as an empty success.
            onFail.invoke(ZDPortalException(104, "No data"))
        }
    }

    override fun onException(exception: ZDPortalException?) {
        onFail(exception)
    }
}
