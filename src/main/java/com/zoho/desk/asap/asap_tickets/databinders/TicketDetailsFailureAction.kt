/*
 * Failure callback for a ticket details fetch. It sets the server error header to the
 * fetch-failure message, then passes the exception and the caller's onFailure to the binder's
 * invokeOnFail.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_tickets.R

internal class TicketDetailsFailureAction(
    private val binder: TicketDetailsBinder,
    private val onFailure : (ZDPortalException) -> Unit,
) : (ZDPortalException) -> Unit {

    override fun invoke(e: ZDPortalException) {
        binder.setServerErrorHeaderRes(R.string.DeskPortal_Errormsg_tickets_fetch_failure)
        binder.invokeOnFail(onFailure, e)
    }
}
