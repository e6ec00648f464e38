/*
 * Builds conversation rows for a ticket from one page of ConversationEntity results. Threads and
 * comments become "threadHolder" and "commentHolder" rows and are stored by id in conversationMap;
 * other types, and entities of the wrong class, are skipped. A non-empty page replaces the current
 * rows on a fresh load, is appended when loading more, and goes to onResult. An empty page sets
 * the no-conversation image and texts, sends the empty list to onResult and then reports a
 * ZDPortalException with code 104.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.asap_tickets.entities.ConversationEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;
import com.zoho.desk.asap.asap_tickets.utils.TicketConfigHolder;
import com.zoho.desk.asap.asap_tickets.utils.ZDPTicketConfiguration;
import com.zoho.desk.asap.common.R;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.ut3;

public final class ConversationDataHandler extends Lambda implements Function3 {
    public final TicketConversationBinder binder;
    public final Function1 onResult;
    public final Function1 onError;

    public ConversationDataHandler(TicketConversationBinder ticketConversationBinder, Function1 onResult, Function1 onError) {
        super(3);
        this.binder = ticketConversationBinder;
        this.onResult = onResult;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object result, Object loadMoreAvailable, Object loadingMore) {
        List list = (List) result;
        boolean isLoadMoreAvailable = ((Boolean) loadMoreAvailable).booleanValue();
        boolean isLoadingMore = ((Boolean) loadingMore).booleanValue();
        // The load-more flag is stored before any row is built, so the binder holds it even when
        // the page turns out empty.
        this.binder.isLoadMoreAvailable = isLoadMoreAvailable;
        ArrayList<ZPlatformContentPatternData> patternDataList = new ArrayList<>();
        // A fromIdx of 1 marks the first page. This check runs before the index is advanced below,
        // so only that page gets the resolution row.
        if (this.binder.getFromIdx() == 1 && this.binder.ticketRes != null) {
            patternDataList.add(new ZPlatformContentPatternData(this.binder.ticketId, this.binder.ticketRes, "resolutionHolder", null));
        }
        if (!isLoadingMore) {
            TicketConversationBinder ticketConversationBinder = this.binder;
            // The index advances by 20 only on a fresh load; for example, 1 becomes 21. A
            // load-more call leaves it unchanged here.
            ticketConversationBinder.setFromIdx(ticketConversationBinder.getFromIdx() + 20);
        }
        TicketConversationBinder conversationBinder = this.binder;
        for (ConversationEntity conversationEntity : (Iterable<ConversationEntity>) list) {
            String type = conversationEntity.getType();
            ZPlatformContentPatternData patternData;
            if (ut3.i(type, "thread")) {
                TicketThreadEntity ticketThreadEntity = conversationEntity instanceof TicketThreadEntity ? (TicketThreadEntity) conversationEntity : null;
                if (ticketThreadEntity == null) {
                    // A "thread" entry that is not a TicketThreadEntity is dropped without a row.
                    continue;
                }
                // Feedback threads are shown only when the configuration allows happiness threads
                if (ut3.i(ticketThreadEntity.getChannel(), "FEEDBACK") && TicketConfigHolder.getInstance().configuration != null) {
                    ZDPTicketConfiguration configuration = TicketConfigHolder.getInstance().configuration;
                    // The outer check already requires a configuration, so a FEEDBACK thread is
                    // dropped only when isHappinessThreadAllowed() is false; with no configuration
                    // the thread is kept.
                    if (configuration == null || !configuration.isHappinessThreadAllowed()) {
                        continue;
                    }
                }
                // requireNonNull makes a thread with no id throw NullPointerException, which stops
                // the whole page.
                patternData = new ZPlatformContentPatternData(Objects.requireNonNull(ticketThreadEntity.getId()), ticketThreadEntity, null, null);
                patternData.setPatternKey("threadHolder");
                // The first-thread data is recorded only on a fresh load while firstThreadSet is
                // false, and that thread's row is kept in firstThreadData.
                if (!conversationBinder.firstThreadSet && !isLoadingMore) {
                    conversationBinder.setFirstThread(ticketThreadEntity, null);
                    conversationBinder.firstThreadData = patternData;
                }
                conversationBinder.conversationMap.put(ticketThreadEntity.getId(), ticketThreadEntity);
            } else {
                if (!ut3.i(type, "comment")) {
                    continue;
                }
                TicketCommentEntity ticketCommentEntity = conversationEntity instanceof TicketCommentEntity ? (TicketCommentEntity) conversationEntity : null;
                if (ticketCommentEntity == null) {
                    continue;
                }
                // Unlike threads, a comment goes into conversationMap before requireNonNull checks
                // its id.
                conversationBinder.conversationMap.put(ticketCommentEntity.getId(), ticketCommentEntity);
                patternData = new ZPlatformContentPatternData(Objects.requireNonNull(ticketCommentEntity.getId()), ticketCommentEntity, null, null);
                patternData.setPatternKey("commentHolder");
            }
            patternDataList.add(patternData);
        }
        // The list is empty only when no row was built at all; a first page with ticketRes set
        // never reaches the else branch.
        if (!patternDataList.isEmpty()) {
            if (!isLoadingMore) {
                // On a fresh load the current rows are cleared so that this page replaces them.
                this.binder.getCurrentListData().clear();
            }
            this.binder.getCurrentListData().addAll(patternDataList);
            // onResult receives only this page's rows, not the whole current list.
            this.onResult.invoke(patternDataList);
        } else {
            this.binder.setNoDataErrorImg(R.drawable.zdp_ic_no_comments);
            this.binder.setNoDataErrorImgDark(R.drawable.zdp_ic_no_comments_night);
            this.binder.setNoDataErrorHeaderRes(com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_errormsg_no_conversation_header);
            TicketConversationBinder ticketConversationBinder = this.binder;
            String description = ticketConversationBinder.getDeskCommonUtil().getString(this.binder.getContext(), com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_errormsg_no_conversation_desc);
            ticketConversationBinder.setNoDataErrorDescRes(description);
            // The empty list goes to onResult before checkDataAndInvokeOnFail runs.
            this.onResult.invoke(patternDataList);
            this.binder.checkDataAndInvokeOnFail(this.onError, new ZDPortalException(104, "No data"));
        }
        return Unit.a;
    }
}
