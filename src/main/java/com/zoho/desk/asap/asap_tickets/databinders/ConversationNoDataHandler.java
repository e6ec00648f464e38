/*
 * Fills in the conversation binder's empty-state details after a failed conversation load, then
 * lets the binder decide how to report it. It sets the no-conversation header, description, and
 * light and dark images, then passes the stored callback and the exception to
 * checkDataAndInvokeOnFail.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.asap_tickets.R;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class ConversationNoDataHandler extends Lambda implements Function1 {
    public final TicketConversationBinder binder;
    public final Function1 callback;

    public ConversationNoDataHandler(TicketConversationBinder ticketConversationBinder, Function1 function1) {
        super(1);
        this.binder = ticketConversationBinder;
        this.callback = function1;
    }

    @Override
    public Object invoke(Object obj) {
        ZDPortalException zDPortalException = (ZDPortalException) obj;
        this.binder.setNoDataErrorHeaderRes(R.string.DeskPortal_errormsg_no_conversation_header);
        TicketConversationBinder ticketConversationBinder = this.binder;
        // The header is given as a resource id, but the description is resolved to a string here
        // first.
        String string = ticketConversationBinder.getDeskCommonUtil().getString(this.binder.getContext(), R.string.DeskPortal_errormsg_no_conversation_desc);
        ticketConversationBinder.setNoDataErrorDescRes(string);
        this.binder.setNoDataErrorImg(com.zoho.desk.asap.common.R.drawable.zdp_ic_no_comments);
        this.binder.setNoDataErrorImgDark(com.zoho.desk.asap.common.R.drawable.zdp_ic_no_comments_night);
        // The no-data fields are all set first, so they are already in place when
        // checkDataAndInvokeOnFail runs.
        this.binder.checkDataAndInvokeOnFail(this.callback, zDPortalException);
        return Unit.INSTANCE;
    }
}
