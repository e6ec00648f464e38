/*
 * Failure callback for a conversation request. It un-hides the view data stored in progressViewMap
 * under progressViewKey and pushes it, with the given pattern row, to the list UI handler's
 * updateData. It then reports the ZDPortalException through invokeOnFail, using the binder's
 * onFailState and Boolean.TRUE.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class ConversationFailureHandler extends Lambda implements Function1 {
    public final TicketConversationBinder binder;
    public final String progressViewKey;
    public final ZPlatformContentPatternData patternData;

    public ConversationFailureHandler(TicketConversationBinder ticketConversationBinder, String progressViewKey, ZPlatformContentPatternData patternData) {
        super(1);
        this.binder = ticketConversationBinder;
        this.progressViewKey = progressViewKey;
        this.patternData = patternData;
    }

    @Override
    public final Object invoke(Object obj) {
        ZDPortalException exception = (ZDPortalException) obj;
        ZPlatformViewData viewData = (ZPlatformViewData) this.binder.progressViewMap.get(this.progressViewKey);
        // When no view data is stored under the key, or there is no UI handler, the UI update is
        // skipped but the failure is still reported.
        if (viewData != null) {
            TicketConversationBinder ticketConversationBinder = this.binder;
            ZPlatformContentPatternData contentPatternData = this.patternData;
            // setHide(false) is applied before updateData, so the handler receives view data
            // already marked visible.
            viewData.setHide(false);
            ZPlatformOnListUIHandler uiHandler = ticketConversationBinder.getUiHandler();
            if (uiHandler != null) {
                uiHandler.updateData(contentPatternData, viewData);
            }
        }
        TicketConversationBinder conversationBinder = this.binder;
        conversationBinder.invokeOnFail(conversationBinder.onFailState, exception, Boolean.TRUE);
        return Unit.a;
    }
}
