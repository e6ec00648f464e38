/*
 * Loads and shows a ticket's conversation through TicketsAPIRepo in pages of 20, keyed by the
 * ticketId read in initialize. getZPlatformListData resets the paging and per-thread state on a
 * fresh load and moves fromIdx forward after a load-more. Thread content that came only as a
 * summary is fetched per thread by loadThread. That fetch is guarded by isLoadingMap and
 * isLoadedMap; only isLoadedMap is cleared on a fresh load. Row actions open the reply editor,
 * delete a comment or expand a thread, and results from the editor refresh the list.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPAttachment;
import com.zoho.desk.asap.asap_tickets.entities.ConversationEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsAPIRepo;
import com.zoho.desk.asap.common.databinders.ZDPortalAttachmentsBridge;
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder;
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil;
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData;
import com.zoho.desk.asap.common.utils.ZDPEvents;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A ticket's conversation: its threads and comments, 20 at a time (the resolution first when the
 * ticket has one). A thread shown by its summary loads its full content when opened.
 */
public class TicketConversationBinder extends ZDPortalListBinder {

    public final TicketsAPIRepo apiRepository;
    public String ticketId;
    public Object ticketRes;
    /**
     * Reset to false on each fresh load and set to true by setFirstThread.
     */
    public boolean firstThreadSet;
    public TicketThreadEntity firstThread;
    public ZPlatformContentPatternData firstThreadData;
    public Function1 onFailState;
    /**
     * Cleared on each fresh load, unlike isLoadingMap, progressViewMap and threadViewDataMap,
     * which this class does not clear.
     */
    public final HashMap<String, ConversationEntity> conversationMap = new HashMap<>();
    /**
     * Keyed by thread id: TRUE while its content request is out; the loaded handler sets it back
     * to FALSE.
     */
    public final HashMap<String, Boolean> isLoadingMap = new HashMap<>();
    /**
     * Keyed by thread id: TRUE once its full content has arrived. It is cleared on fresh loads, so
     * a reload fetches content again.
     */
    public final HashMap<String, Boolean> isLoadedMap = new HashMap<>();
    /**
     * Keyed by thread id: the row's progress view, which the loaded handler hides when one is
     * present.
     */
    public final HashMap<String, ZPlatformViewData> progressViewMap = new HashMap<>();
    public final HashMap<String, ZPlatformContentPatternData> threadViewDataMap = new HashMap<>();
    /**
     * Set before a delete request; only the latest is kept, so a second delete replaces it.
     */
    public ZPlatformContentPatternData currentConversationData;

    public TicketConversationBinder(Context context) {
        super(context, "Tickets");
        this.apiRepository = new TicketsAPIRepo(context);
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnListUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        if (bundle != null) {
            // A bundle without ticketId leaves the current id, which is null on first use.
            ticketId = bundle.getString("ticketId", ticketId);
        }
        onFailState = onFail;
        // Success is reported before any data is fetched; the conversation loads when the list
        // asks for it.
        onSuccess.invoke();
    }

    @Override
    public void getZPlatformListData(Function1 onListSuccess, Function1 onFail, String searchString, boolean isLoadMore) {
        if (!isLoadMore) {
            // A fresh load restarts at index 1. It also resets the first-thread flag and the
            // loaded markers, so content is fetched again.
            setFromIdx(1);
            firstThreadSet = false;
            conversationMap.clear();
            isLoadedMap.clear();
        }
        Function1 onResult = onListSuccess::invoke;
        if (isLoadMore) {
            // A fresh page moves the start on itself; a next page moves it on here.
            onResult = rows -> {
                // The index moves on only after the rows arrive, so a failed load-more asks for
                // the same start again.
                setFromIdx(getFromIdx() + 20);
                return onListSuccess.invoke(rows);
            };
        }
        // fromIdx is read when the call is made, before any later move by onResult.
        apiRepository.getTicketConversation(ticketId, getFromIdx(), isLoadMore,
                new ConversationDataHandler(this, onResult, onFail::invoke),
                new ConversationNoDataHandler(this, onFail::invoke));
    }

    /**
     * The newest thread heads the conversation; its content is loaded at once when only its
     * summary came with the page.
     */
    public void setFirstThread(TicketThreadEntity thread, ZPlatformContentPatternData patternData) {
        firstThreadSet = true;
        firstThread = thread;
        // Nothing is loaded when no row is given or the content is already present; the first
        // thread is still recorded.
        if (patternData != null && TextUtils.isEmpty(thread.getContent())) {
            loadThread(thread.getId(), patternData);
        }
    }

    /**
     * Loads a thread's full content once; the row is updated when it comes.
     */
    public void loadThread(String threadId, ZPlatformContentPatternData patternData) {
        // A thread whose request is in flight or already loaded is skipped, so repeated clicks
        // make one request.
        if (Boolean.TRUE.equals(isLoadingMap.get(threadId)) || Boolean.TRUE.equals(isLoadedMap.get(threadId))) {
            return;
        }
        // Marked before the request, so a click made while it is out hits the guard above.
        isLoadingMap.put(threadId, Boolean.TRUE);
        apiRepository.getTicketThread2(ticketId, threadId, new ConversationThreadLoadedHandler(this, threadId, patternData),
                new ConversationFailureHandler(this, threadId, patternData));
    }

    /**
     * Sends a draft thread of the ticket as the user's reply, then shows the conversation again.
     */
    public void sendDrat(TicketThreadEntity thread) {
        // The draft's content is sent as html with an empty attachment list. The returned thread
        // goes to ThreadAddedHandler.
        apiRepository.addReplyFromDraft(ticketId, thread.getContent(), "html", new ArrayList<>(), reply -> {
            new ThreadAddedHandler(this).invoke((TicketThreadEntity) reply);
            return kotlin.Unit.INSTANCE;
        }, new ConversationReplyFailureToast(this));
    }

    /**
     * Deletes the user's comment; the row leaves the conversation when the portal confirms it.
     */
    public void deleteComment(ZPlatformContentPatternData commentData) {
        TicketCommentEntity comment = (TicketCommentEntity) commentData.getData();
        // Remembered before the request; a later delete overwrites it.
        currentConversationData = commentData;
        apiRepository.deleteComment(ticketId, comment.getId(), new TicketCommentDeleteAction(this, comment), new DeleteCommentErrorHandler(this));
    }

    /**
     * A reply or comment sent from the editor shows in the conversation at once.
     */
    @Override
    public void onResultData(String requestKey, Bundle data) {
        // Either editor result reloads the whole list rather than inserting the new item.
        if (("replyResult".equals(requestKey) || "commentResult".equals(requestKey)) && getUiHandler() != null) {
            getUiHandler().refresh();
        }
        // the place picked to save a thread's attachment
        for (ZDPortalAttachmentsBridge bridge : getAttachmentsBridge().values()) {
            // Every bridge built so far receives each result, whatever the request key.
            bridge.onResultData(requestKey, data);
        }
    }

    public void triggerAnEvent(ZDPEvents.EventName name, ZDPEvents.EventScreen screen) {
        // Adds this ticket's id to every event the binder fires, with null as the third argument.
        triggerAnEvent(name, screen, null, ticketId);
    }

    /**
     * A failure of one row's content is told in a toast when toastOnly is set; otherwise it fails
     * the screen.
     */
    public void invokeOnFail(Function1 onFail, ZDPortalException exception, Boolean toastOnly) {
        if (Boolean.TRUE.equals(toastOnly)) {
            ZPlatformOnListUIHandler uiHandler = getUiHandler();
            String message = getDeskCommonUtil().checkAndGetErrorMsg(exception, -1);
            // With no attached UI or no message, the failure is dropped without a toast.
            if (uiHandler != null && message != null) {
                uiHandler.showToast(message);
            }
        } else {
            // A null or FALSE toastOnly takes this path and goes to the base failure handling.
            invokeOnFail(onFail, exception);
        }
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items) {
        Object entry = data.getData();
        String title = null;
        String description = null;
        if (entry instanceof TicketThreadEntity) {
            TicketThreadEntity thread = (TicketThreadEntity) entry;
            // The responder name is shown first, and the sender's email only when the name is
            // null.
            title = thread.getResponderName() != null ? thread.getResponderName() : thread.getFromEmail();
            // The summary is shown until the full content has loaded; an empty string counts as
            // missing content.
            description = TextUtils.isEmpty(thread.getContent()) ? thread.getSummary() : thread.getContent();
        } else if (entry instanceof TicketCommentEntity) {
            TicketCommentEntity comment = (TicketCommentEntity) entry;
            title = comment.getCommenterName();
            description = comment.getContent();
        } else if (entry != null) {
            // Any other entry is shown as its string form, with no title.
            description = String.valueOf(entry);
        }
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpListItemTitle")) {
                item.setData(title, null);
            } else if (item.getKey().equals("zpListItemDescription")) {
                item.setData(description, null);
            } else if (item.getKey().equals("zpThreadAttachments")) {
                ZDPortalAttachmentsBridge bridge = getThreadAttachments(entry);
                // The attachments view is hidden when the entry has no files.
                item.setHide(bridge == null).setListDataBridge(bridge);
            }
        }
        return items;
    }

    /** A thread's files, listed in its row, each of which can be saved to the device. */
    private ZDPortalAttachmentsBridge getThreadAttachments(Object entry) {
        // Entries that are not threads, and threads with null or empty attachments, get no bridge.
        if (!(entry instanceof TicketThreadEntity) || ((TicketThreadEntity) entry).getAttachments() == null
                || ((TicketThreadEntity) entry).getAttachments().isEmpty()) {
            return null;
        }
        TicketThreadEntity thread = (TicketThreadEntity) entry;
        ArrayList<ZDPortalAttachmentData> attachments = new ArrayList<>();
        for (ASAPAttachment attachment : thread.getAttachments()) {
            ZDPortalAttachmentData data = new ZDPortalAttachmentData();
            data.setAttachment(attachment);
            // Each item carries both the ticket id and the id of the thread it belongs to.
            data.setAttachId(ticketId);
            data.setAttachId2(thread.getId());
            data.setType(ZDPAttachmentUtil.THREAD_ATTACHMENT);
            attachments.add(data);
        }
        ZDPortalAttachmentsBridge bridge = new ZDPortalAttachmentsBridge(getContext(), attachments, getNavHandler());
        // Stored by thread id, replacing any bridge from an earlier bind, so onResultData reaches
        // the latest one.
        getAttachmentsBridge().put(thread.getId(), bridge);
        return bridge;
    }

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        super.doPerform(action, data);
        if ((action.equals("zpReply") || action.equals("zpAddComment")) && getNavHandler() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("ticketId", ticketId);
            // zpReply opens the editor as a reply and zpAddComment as a comment; both use the same
            // screen key.
            bundle.putString("replyType", action.equals("zpReply") ? "reply" : "comment");
            getNavHandler().startNavigation(ZPlatformNavigationData.Companion.invoke().setNavigationKey("ticketReplyScreen").passData(bundle).build());
        } else if (action.equals("zpDeleteComment") && data instanceof ZPlatformContentPatternData && data.getData() instanceof TicketCommentEntity) {
            // Only rows holding a comment can be deleted this way.
            deleteComment((ZPlatformContentPatternData) data);
        } else if (action.equals("onListItemClick") && data instanceof ZPlatformContentPatternData && data.getData() instanceof TicketThreadEntity) {
            // Opening a thread row loads its full content, subject to the guard in loadThread.
            loadThread(((TicketThreadEntity) data.getData()).getId(), (ZPlatformContentPatternData) data);
        }
    }
}
