/*
 * Collects the text of a comment or reply and sends it. initialize sets conversationType from
 * whether a commentId was passed and eventType from whether a replyId was passed. onTextChange
 * keeps the latest text, and doPerform sends it after sign-in through addCommentReply or addReply.
 * While a send runs, isDataLoading hides the send button and shows the toolbar progress.
 * getResultBundle and setResultAndFinishForm hand the sent comment back as JSON under the
 * replyAdded key and close the screen.
 */
package com.zoho.desk.asap.asap_community.databinders;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity;
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo;
import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder;
import com.zoho.desk.asap.common.utils.ZDPCommonConstants;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The reply editor: a comment on a topic, or a reply to one of its comments. What is sent goes
 * back to the comments list.
 */
public class TopicReplyBinder extends ZDPortalDetailsBinder {

    public final CommunityAPIRepo communityRepository;
    private final Gson gson = new Gson();
    public String mTopicId;
    public String mCommentId;
    public String mReplyId;
    /** 0 a reply to a comment, 1 a comment on the topic. */
    public int conversationType;
    /** 0 added, 1 edited. */
    public int eventType;
    /**
     * The text starts empty, so an untouched editor sends nothing.
     */
    private String typedContent = "";
    /**
     * True from the start of a send until the success lambda clears it; it drives the top bar and
     * blocks repeat sends.
     */
    private boolean isDataLoading;

    public TopicReplyBinder(Context context) {
        super(context, ZDPCommonConstants.Companion.getCOMMUNITY_ID());
        this.communityRepository = CommunityAPIRepo.Companion.getInstance(context);
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnDetailUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        if (bundle != null) {
            mTopicId = bundle.getString("topicId");
            mCommentId = bundle.getString("commentId");
            mReplyId = bundle.getString("replyId");
        }
        // Example: a bundle with commentId "c1" and no replyId gives conversationType 0 and
        // eventType 0.
        conversationType = mCommentId != null ? 0 : 1;
        eventType = mReplyId != null ? 1 : 0;
        onSuccess.invoke();
    }

    @Override
    public void getZPlatformHeaderData(Function1 onHeaderSuccess, Function1 onFail) {
        // The editor has nothing to load, so an empty header lets the screen render at once.
        onHeaderSuccess.invoke(new ZPlatformContentPatternData("", null, null, null));
    }

    @Override
    public void onTextChange(String optionId, String viewKey, String text) {
        if (viewKey.equals("zpReplyContent")) {
            typedContent = text;
        }
    }

    @Override
    public ArrayList<ZPlatformViewData> bindTopNavigation(ArrayList<ZPlatformViewData> items) {
        super.bindTopNavigation(items);
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpSendReply")) {
                item.setHide(isDataLoading);
            } else if (item.getKey().equals("zpToolbarProgress")) {
                item.setHide(!isDataLoading);
            }
        }
        return items;
    }

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        super.doPerform(action, data);
        // Repeated taps during a send, and blank or whitespace-only text, are ignored.
        if (!action.equals("zpSendReply") || isDataLoading || typedContent.trim().isEmpty()) {
            return;
        }
        // The portal takes replies from a signed-in user only: its sign-in comes first.
        if (signInFirst(action, data, exception -> {
            if (getUiHandler() != null) {
                getUiHandler().showToast(getFailedToastMsg());
            }
            return Unit.INSTANCE;
        })) {
            return;
        }
        // The flag is set before the top bar is re-rendered, so bindTopNavigation swaps the send
        // button for the progress.
        setIsdataloading(true);
        if (getUiHandler() != null) {
            getUiHandler().renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar);
        }
        ReplySuccessHandler onSent = new ReplySuccessHandler(this);
        // Loading is cleared before ReplySuccessHandler receives the saved comment.
        Function1 onSuccess = reply -> {
            setIsdataloading(false);
            onSent.invoke((CommunityTopicCommentEntity) reply);
            return Unit.INSTANCE;
        };
        // A comment id means a reply to that comment; without one, a comment on the topic is
        // added. Both send the trimmed text.
        if (mCommentId != null) {
            communityRepository.addCommentReply(mTopicId, mCommentId, typedContent.trim(), onSuccess, new TopicReplyFailureHandler(this));
        } else {
            communityRepository.addReply(mTopicId, typedContent.trim(), onSuccess, new TopicReplyFailureHandler(this));
        }
    }

    /** The sent comment (or reply) for the comments list. */
    public Bundle getResultBundle(CommunityTopicCommentEntity comment) {
        Bundle bundle = new Bundle();
        // The comment goes as JSON under commentData.
        bundle.putString("commentData", gson.toJson(comment));
        return bundle;
    }

    /** Hands the result to the comments list and closes the editor. */
    public void setResultAndFinishForm(Bundle result) {
        ZPlatformOnNavigationHandler navHandler = getNavHandler();
        if (navHandler != null) {
            // replyAdded is the key that TopicDetailsBinder.onResultData counts toward the topic's
            // comment count.
            navHandler.setResult("replyAdded", result);
            navHandler.onBackPressed();
        }
    }

    public String getSuccessToastMsg() {
        // conversationType 0 picks the reply message and 1 picks the comment message, and the same
        // holds for the failure text.
        return getDeskCommonUtil().getString(getContext(), conversationType == 0 ? R.string.DeskPortal_Toastmsg_reply_added_success : R.string.DeskPortal_Toastmsg_comment_added_success);
    }

    public String getFailedToastMsg() {
        return getDeskCommonUtil().getString(getContext(), conversationType == 0 ? R.string.DeskPortal_Toastmsg_reply_added_failure : R.string.DeskPortal_Toastmsg_comment_added_failure);
    }

    public final void setIsdataloading(boolean isDataLoading) {
        this.isDataLoading = isDataLoading;
    }

    /**
     * Hides only the progress item; the send button keeps whatever the last bind gave it.
     */
    public final void hideLoader() {
        ZPlatformOnDetailUIHandler uiHandler = getUiHandler();
        if (uiHandler != null) {
            uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar, new ZPlatformViewData("zpToolbarProgress").setHide(true));
        }
    }
}
