/*
 * Shows a toast saying a reply could not be added when a reply on the conversation screen fails.
 * The exception is not inspected, and nothing happens if the binder has no UI handler.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.R;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class ConversationReplyFailureToast extends Lambda implements Function1 {
    public final TicketConversationBinder binder;

    public ConversationReplyFailureToast(TicketConversationBinder ticketConversationBinder) {
        super(1);
        this.binder = ticketConversationBinder;
    }

    @Override
    public Object invoke(Object obj) {
        ZDPortalException zDPortalException = (ZDPortalException) obj;
        ZPlatformOnUIHandler uiHandler = this.binder.getUiHandler();
        if (uiHandler != null) {
            TicketConversationBinder ticketConversationBinder = this.binder;
            // The message comes from the common module's resources (com.zoho.desk.asap.common.R),
            // not from the tickets module's own R.
            String string = ticketConversationBinder.getDeskCommonUtil().getString(ticketConversationBinder.getContext(), R.string.DeskPortal_Toastmsg_reply_added_failure);
            uiHandler.showToast(string);
        }
        return Unit.INSTANCE;
    }
}
