package com.zoho.desk.asap.asap_tickets.databinders;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsAPIRepo;
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder;
import com.zoho.desk.asap.common.utils.ZDPEvents;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The editor of a reply or a comment on a ticket: the user's text is sent as a reply thread, or
 * as a comment when the screen was opened for one; the screen closes with the result when the
 * portal has it.
 */
public class TicketReplyBinder extends ZDPortalListBinder {

    public final TicketsAPIRepo apiRepository;
    public String mTicketId;
    public String mThreadId;
    public boolean isComment;
    /** 0 adds, any other value updates. */
    public int eventType;
    public boolean isDraft;
    public String typedContent;
    private boolean saveAsDraft;
    private boolean isDataLoading;
    private final HashMap<String, String> fieldErrors = new HashMap<>();

    public TicketReplyBinder(Context context) {
        super(context, "Tickets");
        this.apiRepository = new TicketsAPIRepo(context);
    }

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
     * The editor's one row: the text being written.
     */
    @Override
    public void getZPlatformListData(Function1 onListSuccess, Function1 onFail, String searchString, boolean isLoadMore) {
        ArrayList<ZPlatformContentPatternData> rows = new ArrayList<>();
        rows.add(new ZPlatformContentPatternData("replyContent", typedContent, null, null));
        triggerSuccess(rows, onListSuccess);
    }

    public void triggerSuccess(ArrayList rows, Function1 onSuccess) {
        getCurrentListData().clear();
        getCurrentListData().addAll(rows);
        if (onSuccess != null) {
            onSuccess.invoke(rows);
        }
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items) {
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpReplyContent")) {
                item.setData(typedContent, typedContent);
            }
        }
        return items;
    }

    @Override
    public void onTextChange(String optionId, String viewKey, String text) {
        if (viewKey.equals("zpReplyContent")) {
            typedContent = text;
        }
    }

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        super.doPerform(action, data);
        if (action.equals("zpSendReply") && !isDataLoading) {
            send();
        }
    }

    /**
     * Sends the text; an empty text sends nothing.
     */
    public void send() {
        if (TextUtils.isEmpty(typedContent == null ? null : typedContent.trim())) {
            return;
        }
        setIsdataloading(true);
        showHideToolbarProgress(true);
        Function1 onFail = error -> {
            setIsdataloading(false);
            hideLoader();
            ZPlatformOnListUIHandler uiHandler = getUiHandler();
            if (uiHandler != null) {
                uiHandler.showToast(getFailedToastMsg());
            }
            return kotlin.Unit.INSTANCE;
        };
        if (isComment) {
            apiRepository.addComment(mTicketId, typedContent, comment -> {
                setIsdataloading(false);
                new CommentSavedHandler(this).invoke((TicketCommentEntity) comment);
                return kotlin.Unit.INSTANCE;
            }, onFail);
        } else {
            apiRepository.addReply(mTicketId, typedContent, "plainText", thread -> {
                setIsdataloading(false);
                TicketThreadEntity reply = (TicketThreadEntity) thread;
                ZPlatformOnListUIHandler uiHandler = getUiHandler();
                if (uiHandler != null) {
                    uiHandler.showToast(getSuccessToastMsg());
                }
                triggerAnEvent(ZDPEvents.EventName.TICKETS_REPLY_ADD, ZDPEvents.EventScreen.TICKET_CONVERSATION, null, mTicketId);
                Bundle result = new Bundle();
                result.putString("threadId", reply.getId());
                setResultAndFinishForm(result);
                return kotlin.Unit.INSTANCE;
            }, onFail);
        }
    }

    public Bundle getResultBundle(TicketCommentEntity comment) {
        Bundle bundle = new Bundle();
        bundle.putString("commentId", comment.getId());
        bundle.putString("content", comment.getContent());
        return bundle;
    }

    public void setResultAndFinishForm(Bundle bundle) {
        hideLoader();
        ZPlatformOnNavigationHandler navHandler = getNavHandler();
        if (navHandler != null) {
            navHandler.setResult(isComment ? "commentResult" : "replyResult", bundle);
            navHandler.onBackPressed();
        }
    }

    public void triggerAnEvent(ZDPEvents.EventName name, ZDPEvents.EventScreen screen) {
        triggerAnEvent(name, screen, null, mTicketId);
    }

    public String getSuccessToastMsg() {
        return getDeskCommonUtil().getString(getContext(), isComment ? R.string.DeskPortal_Toastmsg_comment_added_success : R.string.DeskPortal_Toastmsg_reply_added_success);
    }

    public String getFailedToastMsg() {
        return getDeskCommonUtil().getString(getContext(), isComment ? R.string.DeskPortal_Toastmsg_comment_added_failure : R.string.DeskPortal_Toastmsg_reply_added_failure);
    }

    public String getCcId() {
        return "ccEmails";
    }

    /**
     * Shows (or clears) the error message under a field of the editor.
     */
    public void enableDisableError(String fieldKey, String message, boolean show) {
        if (show) {
            fieldErrors.put(fieldKey, message);
        } else {
            fieldErrors.remove(fieldKey);
        }
        ZPlatformOnListUIHandler uiHandler = getUiHandler();
        if (uiHandler != null) {
            uiHandler.updateListItemUI(fieldKey, new ZPlatformViewData("zpFieldError").setData(message, null).setHide(!show));
        }
    }

    public void hideLoader() {
        showHideToolbarProgress(false);
    }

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

    public void setSaveAsDraft(boolean saveAsDraft) {
        this.saveAsDraft = saveAsDraft;
    }
}
