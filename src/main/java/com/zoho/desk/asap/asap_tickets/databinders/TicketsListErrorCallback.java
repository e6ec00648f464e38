/*
 * Handles a failed ticket list fetch. It clears the in-progress flag and sets the empty-state
 * images, texts and server-error header. It then decides whether the add button shows, keeps the
 * exception on the binder and forwards it to onError.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.utils.TicketConfigHolder;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class TicketsListErrorCallback extends Lambda implements Function1 {
    public final TicketsListBinder binder;
    public final Function1 onError;

    public TicketsListErrorCallback(TicketsListBinder ticketsListBinder, TicketsListFailureCallback function1) {
        super(1);
        this.binder = ticketsListBinder;
        this.onError = function1;
    }

    @Override
    public final Object invoke(Object o) {
        ZDPortalException it = (ZDPortalException) o;
        // Reset first, so the binder no longer treats a fetch as running when the error state is
        // set up.
        this.binder.isTicketFetchInProgress = false;
        this.binder.setNoDataErrorImg(R.drawable.zdp_ic_error_no_tickets);
        this.binder.setNoDataErrorImgDark(R.drawable.zdp_ic_error_no_tickets_night);
        this.binder.setNoDataErrorHeaderRes(R.string.DeskPortal_errormsg_no_tickets_header);
        String noTicketsDesc = this.binder.getDeskCommonUtil().getString(this.binder.getContext(), R.string.DeskPortal_errormsg_no_tickets_desc);
        this.binder.setNoDataErrorDescRes(noTicketsDesc);
        this.binder.setServerErrorHeaderRes(R.string.DeskPortal_Errormsg_ticket_fetch_failed);
        // The add button is hidden (-1) when adding tickets is not allowed.
        this.binder.setAddBtnMsg(TicketConfigHolder.getInstance().ticketsConfig != null
                && !TicketConfigHolder.getInstance().ticketsConfig.isAddTicketAllowed() ? -1
                : com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_addticket_title);
        // The exception is stored before onError runs, so the handler finds it in
        // binder.currentException.
        this.binder.currentException = it;
        this.onError.invoke(it);
        return Unit.INSTANCE;
    }
}
