/*
 * Drives the ticket reply and comment editor. initialize reads the ticket, thread, reply type,
 * event type and starting text from the bundle. getZPlatformListData then builds the rows: the
 * editor row first, then one row per uploaded file, fetching the thread first when one is named.
 * sendReply passes the typed text to the repository, either as a comment or as a plain-text reply
 * carrying the uploaded files' response ids. setResultAndFinishForm hands a bundle back and closes
 * the screen. isDataLoading is shared state: once a send starts it blocks another send until it is
 * cleared, and every change redraws the top bar.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsAPIRepo;
import com.zoho.desk.asap.api.response.ASAPAttachment;
import com.zoho.desk.asap.common.databinders.ZDPortalReplyBaseBinder;
import com.zoho.desk.asap.common.utils.Attachment;
import com.zoho.desk.asap.common.utils.ZDPEvents;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The editor of a reply or a comment on a ticket: the user's text is sent as a reply thread with
 * the files attached to it, or as a comment when the screen was opened for one; the screen closes
 * with the result when the portal has it. Opened on a thread (threadId) it starts from the
 * thread's content and attachments.
 */
public class TicketReplyBinder extends ZDPortalReplyBaseBinder {

    public final TicketsAPIRepo apiRepository;
    /**
     * Set only from the bundle's "ticketId"; every repository call and triggered event in this
     * class names this ticket.
     */
    public String mTicketId;
    /**
     * When set, and the editor is not for a comment, the list load fetches this thread before
     * showing rows.
     */
    public String mThreadId;
    /**
     * True only when the bundle's "replyType" is exactly "comment"; any other value, or none,
     * makes a reply.
     */
    public boolean isComment;
    /** 0 adds, any other value updates. */
    public int eventType;
    public boolean isDraft;
    public ZPlatformViewData attachmentCountView = new ZPlatformViewData("zpAttachmentCount");
    private boolean saveAsDraft;
    /**
     * Guards sendReply: while true, further send calls return at once, so a second tap can't post
     * twice.
     */
    private boolean isDataLoading;

    public TicketReplyBinder(Context context) {
        super(context, "Tickets");
        this.apiRepository = new TicketsAPIRepo(context);
    }

    /**
     * Each bundle read passes the current field value as the default, so a key missing from the
     * bundle leaves that field as it was. onSuccess is invoked even when the bundle is null.
     */
    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnListUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        if (bundle != null) {
            mTicketId = bundle.getString("ticketId", mTicketId);
            mThreadId = bundle.getString("threadId", mThreadId);
            isComment = "comment".equals(bundle.getString("replyType"));
            eventType = bundle.getInt("eventType", eventType);
            typedContent = bundle.getString("content", typedContent);
        }
        onSuccess.invoke();
    }

    /**
     * The editor's row (the text being written), then the attached files; opened on a thread,
     * the thread is loaded first.
     */
    @Override
    public void getZPlatformListData(Function1 onListSuccess, Function1 onFail, String searchString, boolean isLoadMore) {
        // The rows sit in a holder so that both thread callbacks append to, and hand on, the same
        // list that already holds the editor row.
        unnamed.ObjectHolder<ArrayList<ZPlatformContentPatternData>> rows = new unnamed.ObjectHolder<>();
        rows.element = new ArrayList<>();
        rows.element.add(new ZPlatformContentPatternData(getDescId(), typedContent, null, null));
        // The thread is fetched only while no file is in the uploaded map. A reload after files
        // have been added builds the rows from that map and leaves the thread alone.
        if (mThreadId != null && getUploadedAttachment().isEmpty() && !isComment) {
            apiRepository.getTicketThread2(mTicketId, mThreadId, thread -> {
                new ThreadLoadedHandler(this, rows, onListSuccess).invoke((TicketThreadEntity) thread);
                return kotlin.Unit.INSTANCE;
            }, new TriggerSuccessOnError(this, rows, onListSuccess::invoke));
            return;
        }
        triggerSuccess(rows.element, onListSuccess);
    }

    /**
     * Files are appended after the rows already given, so the editor row stays first. The screen's
     * current list is replaced, not added to, so repeated loads don't duplicate rows; a null
     * onSuccess only updates that list.
     */
    public void triggerSuccess(ArrayList rows, Function1 onSuccess) {
        for (Attachment attachment : getUploadedAttachment().values()) {
            rows.add(new ZPlatformContentPatternData(attachment.getId(), attachment, ATTACHMENT_PATTERN, null));
        }
        getCurrentListData().clear();
        getCurrentListData().addAll(rows);
        if (onSuccess != null) {
            onSuccess.invoke(rows);
        }
    }

    /** A thread's content as the editor starts from it: a draft's own content, else none. */
    public String getThreadContentToLoad(TicketThreadEntity thread, int eventType) {
        // Only the pair of a draft thread and eventType 1 gives content. For example, a draft
        // opened with eventType 0, or a sent thread with eventType 1, gives null.
        return thread.isDraft() && eventType == 1 ? thread.getContent() : null;
    }

    /** The thread's files, already on the portal, go with the reply again. */
    public void setAttachments(List<ASAPAttachment> attachments, String ticketId, String threadId, int type) {
        for (ASAPAttachment attachment : attachments) {
            // A null size counts as 0; otherwise the size string must parse as a long, or
            // Long.parseLong throws NumberFormatException. Entries are keyed by the attachment's
            // id, so the same id given twice leaves one entry.
            Attachment added = new Attachment(attachment.getId(), attachment.getSize() == null ? 0 : Long.parseLong(attachment.getSize()), attachment.getName(),
                    null, null, true, attachment.getId(), false, null, 100f, false);
            getUploadedAttachment().put(added.getId(), added);
        }
    }

    @Override
    public int getConversationType() {
        // 1 for a comment, 0 for a reply.
        return isComment ? 1 : 0;
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items) {
        // File rows are bound by the base class's attachment binding; any other row is the editor
        // row and gets the current typed text into its "zpReplyContent" view.
        if (data.getData() instanceof Attachment) {
            return bindAttachmentItem((Attachment) data.getData(), items);
        }
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpReplyContent")) {
                item.setData(typedContent, typedContent);
            }
        }
        return items;
    }

    /**
     * Sends the text (with the uploaded files, for a reply); a failure is told by the
     * TicketReplyErrorHandler.
     */
    @Override
    public void sendReply() {
        // A send already in flight ends here, before any repository call.
        if (isDataLoading) {
            return;
        }
        // Set before either request starts; it also redraws the top navigation bar, and the
        // handlers given to the repository take over from here.
        setIsdataloading(true);
        showHideToolbarProgress(true);
        if (isComment) {
            apiRepository.addComment(mTicketId, typedContent, new CommentSavedHandler(this), new TicketReplyErrorHandler(this));
        } else {
            // Only files with a response id go into the reply; a file without one is left out of
            // this request.
            ArrayList<String> uploads = new ArrayList<>();
            for (Attachment attachment : getUploadedAttachment().values()) {
                if (attachment.getResponseId() != null) {
                    uploads.add(attachment.getResponseId());
                }
            }
            // Deletions for files marked for removal are started before the reply is posted.
            for (String responseId : getToDelete()) {
                deleteAttachments(responseId);
            }
            apiRepository.addReply(mTicketId, typedContent, "plainText", uploads, new ThreadDetailsHandler(this), new TicketReplyErrorHandler(this));
        }
    }

    /** A loaded content that the plain editor can't show is shown without its markup. */
    public void checkForContentTagRemoval() {
        // Html.fromHtml with flag 0 renders the text; only when the rendering differs from the raw
        // text (markup or entities present) is the text replaced. For example, "<p>Hi</p>" becomes
        // "Hi" after trim. Without a UI handler nothing changes.
        if (typedContent != null && !typedContent.equals(android.text.Html.fromHtml(typedContent, 0).toString()) && getUiHandler() != null) {
            typedContent = android.text.Html.fromHtml(typedContent, 0).toString().trim();
            // Only the editor row, found by getDescId(), is redrawn with the plain text.
            getUiHandler().updateListItemUI(getDescId(), new ZPlatformViewData("zpReplyContent").setData(typedContent, typedContent));
        }
    }

    public Bundle getResultBundle(TicketCommentEntity comment) {
        Bundle bundle = new Bundle();
        bundle.putString("commentId", comment.getId());
        bundle.putString("content", comment.getContent());
        return bundle;
    }

    /**
     * Loading is cleared and the progress hidden first. Then, only if a navigation handler exists,
     * the bundle is set as "commentResult" or "replyResult" and the screen goes back; without one
     * the screen stays open.
     */
    public void setResultAndFinishForm(Bundle bundle) {
        setIsdataloading(false);
        hideLoader();
        ZPlatformOnNavigationHandler navHandler = getNavHandler();
        if (navHandler != null) {
            navHandler.setResult(isComment ? "commentResult" : "replyResult", bundle);
            navHandler.onBackPressed();
        }
    }

    public void triggerAnEvent(ZDPEvents.EventName name, ZDPEvents.EventScreen screen) {
        // Every event from this screen carries the ticket id, with null in the third argument.
        triggerAnEvent(name, screen, null, mTicketId);
    }

    public String getSuccessToastMsg() {
        // The toast text follows the conversation type: the comment strings when isComment is
        // true, the reply strings otherwise.
        return getDeskCommonUtil().getString(getContext(), isComment ? R.string.DeskPortal_Toastmsg_comment_added_success : R.string.DeskPortal_Toastmsg_reply_added_success);
    }

    public String getFailedToastMsg() {
        return getDeskCommonUtil().getString(getContext(), isComment ? R.string.DeskPortal_Toastmsg_comment_added_failure : R.string.DeskPortal_Toastmsg_reply_added_failure);
    }

    public String getCcId() {
        return "ccEmails";
    }

    public void hideLoader() {
        showHideToolbarProgress(false);
    }

    /**
     * Each change re-renders the top navigation bar, so the bar's state follows the loading flag.
     */
    public void setIsdataloading(boolean isDataLoading) {
        this.isDataLoading = isDataLoading;
        ZPlatformOnListUIHandler uiHandler = getUiHandler();
        if (uiHandler != null) {
            uiHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar);
        }
    }

    public boolean isDataLoading() {
        return isDataLoading;
    }

    public boolean isSaveAsDraft() {
        return saveAsDraft;
    }

    /**
     * Only stored here; nothing in this class reads it.
     */
    public void setSaveAsDraft(boolean saveAsDraft) {
        this.saveAsDraft = saveAsDraft;
    }
}
