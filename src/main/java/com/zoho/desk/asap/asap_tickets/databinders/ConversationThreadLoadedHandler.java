/*
 * Callback fired when one conversation thread's entity arrives. It updates the binder's per-thread
 * loading and loaded maps under the captured thread id and marks the entity as showing. It then
 * stores the entity as the captured pattern's data, hides that thread's progress view if one is
 * registered, and pushes the refreshed pattern to the list UI handler.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class ConversationThreadLoadedHandler extends Lambda implements Function1 {
    public final TicketConversationBinder binder;
    public final String threadId;
    public final ZPlatformContentPatternData contentData;

    public ConversationThreadLoadedHandler(TicketConversationBinder ticketConversationBinder, String threadId, ZPlatformContentPatternData patternData) {
        super(1);
        this.binder = ticketConversationBinder;
        this.threadId = threadId;
        this.contentData = patternData;
    }

    @Override
    public final Object invoke(Object obj) {
        TicketThreadEntity ticketThreadEntity = (TicketThreadEntity) obj;
        TicketConversationBinder ticketConversationBinder = this.binder;
        String threadId = this.threadId;
        ZPlatformContentPatternData patternData = this.contentData;
        // Both flags are keyed by thread id, so from here on this thread reads as loaded and not
        // loading, while other threads' entries are left as they were.
        ticketConversationBinder.isLoadingMap.put(threadId, Boolean.FALSE);
        ticketConversationBinder.isLoadedMap.put(threadId, Boolean.TRUE);
        ticketThreadEntity.setShowing(true);
        patternData.setData(ticketThreadEntity);
        ZPlatformViewData zPlatformViewData = (ZPlatformViewData) ticketConversationBinder.progressViewMap.get(threadId);
        if (zPlatformViewData != null) {
            zPlatformViewData.setHide(true);
            ZPlatformOnListUIHandler uiHandler = ticketConversationBinder.getUiHandler();
            if (uiHandler != null) {
                uiHandler.updateData(patternData, zPlatformViewData);
            }
        }
        // This update runs whether or not a progress view was found. When a progress view exists,
        // the pattern is sent twice: once with the view and once alone.
        ZPlatformOnListUIHandler uiHandler2 = this.binder.getUiHandler();
        if (uiHandler2 != null) {
            uiHandler2.updateData(this.contentData);
        }
        return Unit.a;
    }
}
