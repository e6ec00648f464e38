/*
 * Turns a failed comment deletion into a toast. The exception and the comment-delete failure
 * string resource are given to the common util's checkAndGetErrorMsg, and any message it returns
 * is shown through the conversation binder's UI handler.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.R;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public final class DeleteCommentErrorHandler extends Lambda implements Function1 {
    public final TicketConversationBinder ticketConversationBinder;

    public DeleteCommentErrorHandler(TicketConversationBinder ticketConversationBinder) {
        super(1);
        this.ticketConversationBinder = ticketConversationBinder;
    }

    @Override
    public final Object invoke(Object o) {
        ZDPortalException zDPortalException = (ZDPortalException) o;
        // A null exception fails here with NullPointerException.
        zDPortalException.getClass();
        String checkAndGetErrorMsg = this.ticketConversationBinder.getZdpCommonUtil().checkAndGetErrorMsg(zDPortalException, R.string.DeskPortal_Toastmsg_comment_delete_failure);
        // No toast appears when checkAndGetErrorMsg returns null or no UI handler is attached.
        if (checkAndGetErrorMsg != null) {
            ZPlatformOnUIHandler uiHandler = this.ticketConversationBinder.getUiHandler();
            if (uiHandler != null) {
                uiHandler.showToast(checkAndGetErrorMsg);
            }
        }
        return Unit.INSTANCE;
    }
}
