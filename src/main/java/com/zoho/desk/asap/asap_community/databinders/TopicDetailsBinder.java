package com.zoho.desk.asap.asap_community.databinders;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity;
import com.zoho.desk.asap.asap_community.entities.TopicEntity;
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo;
import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder;
import com.zoho.desk.asap.common.utils.ZDPCommonConstants;
import com.zoho.desk.asap.common.utils.ZDPEvents;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A community topic: its subject and content, its likes and replies, and the user's like, follow
 * and reply. Replies go only to a topic whose category is open and lets the user respond.
 */
public class TopicDetailsBinder extends ZDPortalDetailsBinder {

    public final CommunityAPIRepo communityRepository;
    public TopicEntity topicData;
    public final List<CommunityTopicCommentEntity> replies = new ArrayList<>();
    private String topicId;
    public String topicPermaLink;
    public String topicSubject;
    public boolean isNeedToFetchCategory = true;
    public boolean isLocked;
    public boolean hasPermToRespond = true;
    private boolean needRefresh;
    private String replyText = "";
    private int serverErrorHeaderRes = R.string.DeskPortal_Errormsg_topic_fetch_failed;

    public TopicDetailsBinder(Context context) {
        super(context, ZDPCommonConstants.Companion.getCOMMUNITY_ID());
        this.communityRepository = CommunityAPIRepo.Companion.getInstance(context);
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnDetailUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        if (bundle != null) {
            topicId = bundle.getString("topicId");
            topicPermaLink = bundle.getString("permalink");
            topicSubject = bundle.getString("screenTitle");
        }
        onSuccess.invoke();
    }

    @Override
    public void getZPlatformHeaderData(Function1 onHeaderSuccess, Function1 onFail) {
        communityRepository.getTopicDetails(topicId, topic -> new TopicDetailsResultHandler(this, onHeaderSuccess, onFail).invoke(topic, false),
                exception -> {
                    invokeOnFail(onFail, (ZDPortalException) exception);
                    return Unit.INSTANCE;
                });
    }

    /**
     * The topic's category, stored or (when asked, or not stored) read from the portal; a failed
     * read reports the screen's error state.
     */
    public void fetchCategoryAndCheckPermissions(TopicEntity topic, boolean fetchFromServer, Function1 onSuccess, Function1 onError) {
        CommunityCategoryEntity stored = communityRepository.getCommunityDatabase().deskCommunityCategoryDAO().findById(topic.getCategoryId());
        if (!fetchFromServer && stored != null) {
            onSuccess.invoke(stored);
        } else {
            communityRepository.getCommunityCategoryDetails(topic.getCategoryId(), onSuccess, exception -> {
                onError.invoke(ZPlatformUIProtoConstants.ZPUIStateType.dataError);
                return Unit.INSTANCE;
            });
        }
    }

    /** Shows the loaded topic, then reads its replies. */
    public void invokeSuccess(TopicEntity topic, Function1 onHeaderSuccess) {
        topicData = topic;
        onHeaderSuccess.invoke(new ZPlatformContentPatternData(topic.getId(), topic, null, null));
        showTopic();
        communityRepository.getTopicComments(topic.getId(), 1, (comments, hasMore) -> {
            replies.clear();
            replies.addAll((List<CommunityTopicCommentEntity>) comments);
            showReplies();
            return Unit.INSTANCE;
        }, exception -> Unit.INSTANCE);
    }

    public boolean canReply() {
        return !isLocked && hasPermToRespond;
    }

    public boolean getNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    private void update(String key, String text) {
        ZPlatformOnDetailUIHandler uiHandler = getUiHandler();
        if (uiHandler != null) {
            uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, new ZPlatformViewData(key).setData(text, null));
        }
    }

    private void showTopic() {
        if (topicData == null) {
            return;
        }
        String content = topicData.getContent() != null ? topicData.getContent() : "";
        update("zpTopicTitle", topicData.getSubject());
        update("zpTopicContent", Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT).toString().trim());
        update("zpLikeCount", getContext().getString(R.string.DeskPortal_Community_likes_count, count(topicData.getLikeCount())));
        update("zpReplyCount", getContext().getString(R.string.DeskPortal_Community_replies_count, count(topicData.getCommentCount())));
        update("zpFollowButton", getContext().getString(topicData.isFollowing() ? R.string.DeskPortal_Community_unfollow : R.string.DeskPortal_Community_follow));
        ZPlatformOnDetailUIHandler uiHandler = getUiHandler();
        if (uiHandler != null) {
            uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, new ZPlatformViewData("zpReplyInput").setHide(!canReply()));
            uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, new ZPlatformViewData("zpSendReply").setHide(!canReply()));
        }
    }

    /** The replies read, oldest first, each under its writer's name. */
    private void showReplies() {
        StringBuilder text = new StringBuilder();
        for (CommunityTopicCommentEntity reply : replies) {
            if (text.length() > 0) {
                text.append("\n\n");
            }
            if (reply.getCreator() != null && reply.getCreator().getName() != null) {
                text.append(reply.getCreator().getName()).append(": ");
            }
            String content = reply.getContent() != null ? reply.getContent() : "";
            text.append(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT).toString().trim());
        }
        update("zpTopicReplies", text.toString());
    }

    private static String count(String value) {
        return value != null ? value : "0";
    }

    /** Shows the topic as followed or not. */
    public void updateFollow(boolean following) {
        if (topicData != null) {
            topicData.setFollowing(following);
            showTopic();
        }
    }

    public int getServerErrorHeaderRes() {
        return serverErrorHeaderRes;
    }

    private Function1 toastOnError() {
        return exception -> {
            String message = getZdpCommonUtil().checkAndGetErrorMsg((ZDPortalException) exception, serverErrorHeaderRes);
            if (message != null && getUiHandler() != null) {
                getUiHandler().showToast(message);
            }
            return Unit.INSTANCE;
        };
    }

    @Override
    public void onTextChange(String optionId, String viewKey, String text) {
        if (viewKey.equals("zpReplyInput")) {
            replyText = text;
        }
    }

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        super.doPerform(action, data);
        if (topicData == null) {
            return;
        }
        final TopicEntity topic = topicData;
        switch (action) {
            case "zpLikeTopic":
                // A topic counts one like per user.
                if (!topic.isVoted()) {
                    communityRepository.voteTopic(topic.getId(), () -> {
                        topic.setVoted(true);
                        topic.setLikeCount(String.valueOf(Integer.parseInt(count(topic.getLikeCount())) + 1));
                        showTopic();
                        return Unit.INSTANCE;
                    }, toastOnError());
                }
                break;
            case "zpFollowTopic":
                final boolean follow = !topic.isFollowing();
                updateFollow(follow);
                communityRepository.followTopic(topic.getId(), follow, () -> {
                    triggerAnEvent(follow ? ZDPEvents.EventName.COMMUNITY_TOPIC_FOLLOW : ZDPEvents.EventName.COMMUNITY_TOPIC_UNFOLLOW,
                            ZDPEvents.EventScreen.TOPIC_DETAIL, null, topic.getId());
                    return Unit.INSTANCE;
                }, new FollowErrorAction(this, topic));
                break;
            case "zpSendReply":
                if (!canReply() || replyText.trim().isEmpty()) {
                    return;
                }
                communityRepository.addReply(topic.getId(), replyText.trim(), reply -> {
                    replies.add((CommunityTopicCommentEntity) reply);
                    showReplies();
                    topic.setCommentCount(String.valueOf(Integer.parseInt(count(topic.getCommentCount())) + 1));
                    replyText = "";
                    update("zpReplyInput", "");
                    showTopic();
                    triggerAnEvent(ZDPEvents.EventName.COMMUNITY_REPLY_ADD, ZDPEvents.EventScreen.TOPIC_DETAIL, null, topic.getId());
                    return Unit.INSTANCE;
                }, toastOnError());
                break;
            default:
                break;
        }
    }

    @Override
    public Bundle getBundle(String action) {
        Bundle bundle = super.getBundle(action);
        if (topicData != null) {
            bundle.putString("topicId", topicData.getId());
        }
        return bundle;
    }
}
