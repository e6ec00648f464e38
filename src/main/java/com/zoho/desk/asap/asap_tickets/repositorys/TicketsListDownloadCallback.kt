/*
 * Handles the portal's reply to TicketsAPIRepo.getTicketsList. The response is converted to
 * TicketEntity rows, each tagged with the status and type filter, and written to the ticket table:
 * a first page replaces the filter's stored rows, and a later page is inserted alongside them.
 * Success or a "No data" failure is then decided by whether any stored ticket matches the filter,
 * not by the page alone.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.TicketsList
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity

internal class TicketsListDownloadCallback(
    private val repo: TicketsAPIRepo,
    private val from: Int,
    private val status: String?,
    private val ticketType: String?,
    private val deptId: String,
    private val accId: String?,
    private val onFail: (exception: Any?) -> Unit,
    private val onSuccess: (ticketsList: Any?, hasMore: Boolean, searchText: Any?) -> Unit
) : ZDPortalCallback.TicketsCallback {

    override fun onException(exception: ZDPortalException?) {
        // A failed first page deletes the stored rows for the filter unless the error code is 101.
        // With department "101" the delete goes by status and type only; otherwise the department
        // id is matched too. The account id never narrows it.
        if (from == 1 && exception?.errorCode != 101) {
            repo.database.let { ticketsDatabase ->
                if (from == 1) {
                    if (deptId == "101") {
                        ticketsDatabase.ticketDAO().deleteTicketsList(status, ticketType)
                    } else {
                        ticketsDatabase.ticketDAO().deleteTicketsList(status, ticketType, deptId)
                    }
                }
            }
        }
        onFail.invoke(exception)
    }

    override fun onTicketsListDownloaded(ticketsList: TicketsList?) {
        val contentList = repo.gson.toJson(ticketsList!!.data)
        val list = repo.gson.fromJson<List<TicketEntity>>(
            contentList,
            object : TypeToken<List<TicketEntity>>() {
            }.type
        ) ?: emptyList()
        for (model in list) {
            model.filterStatus = status
            model.filterType = ticketType
        }
        var isMoreAvailable = false
        if (from == 1) repo.database.ticketDAO().ticketsSync(
            list,
            status,
            ticketType,
            deptId,
            accId
        ) else repo.database.ticketDAO().insertTicketsList(list)
        // Exactly 20 rows, the limit getTicketsList sends, means more may follow: 20 give true, 13
        // give false.
        if (ticketsList.data != null && ticketsList.data!!.size == 20) isMoreAvailable = true
        val listTkt = repo.database.ticketDAO().checkConditionAndGetTickets(status, ticketType, deptId, accId)
        // Because the check reads stored rows, an empty later page still succeeds when earlier
        // rows match. For example, from 21 returning nothing, with 20 rows stored, gives
        // onSuccess(empty list, false, false).
        if (!listTkt.isEmpty()) {
            onSuccess.invoke(
                list,
                isMoreAvailable,
                false
            )
            return
        } else {
            onFail.invoke(ZDPortalException(104, "No data"))
        }
    }

}
