/*
 * Loads one community topic by id and fills its detail screen. initialize reads the topic id,
 * permalink and title from the bundle, and getZPlatformHeaderData asks the repository for the
 * topic. invokeSuccess stores the result in topicData, pushes its texts to the UI and builds the
 * related-articles and participants list binders. bindContainer keeps the view items it later
 * hides or fills, and showTopic rewrites the shown texts from topicData after each like, follow or
 * added reply. doPerform routes user actions, with like and follow gated behind sign-in, and
 * getBundle adds the topic and creator ids to each navigation.
 */
package com.zoho.desk.asap.asap_community.databinders;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;
import com.zoho.desk.asap.asap_community.entities.TopicEntity;
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo;
import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder;
import com.zoho.desk.asap.common.utils.ZDPCommonConstants;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.ob0;
import unnamed.sn1;
import unnamed.sw4;

/**
 * A community topic: its subject, content and writer, its likes and replies, the articles related
 * to it and the users taking part, and the user's like and follow. Its comments open in their own
 * list; the topic can be read aloud.
 */
public class TopicDetailsBinder extends ZDPortalDetailsBinder {

    /**
     * Shared repository instance for this context; it serves topic, category, vote and follow
     * requests and also gives access to the local category table.
     */
    public final CommunityAPIRepo communityRepository;
    public TopicEntity topicData;
    private String topicId;
    public String topicPermaLink;
    public String topicSubject;
    public boolean isNeedToFetchCategory = true;
    /**
     * Read by canReply: a locked topic refuses replies whatever hasPermToRespond says.
     */
    public boolean isLocked;
    public boolean hasPermToRespond = true;
    private boolean needRefresh;
    /**
     * String resource used as the fallback error text when a like or follow fails, and also
     * exposed through getServerErrorHeaderRes.
     */
    private int serverErrorHeaderRes = R.string.DeskPortal_Errormsg_topic_fetch_failed;
    public ZPlatformViewData relatedArticlesView;
    public ZPlatformViewData participantsHolderData;
    public ZPlatformViewData showMoreViewData;
    public ZPlatformViewData stickyPostViewData;
    /**
     * Captured in bindContainer from the zpTopicContent item and returned by getWebView; it is
     * null until the container has been bound.
     */
    private ZPlatformViewData webView;
    /**
     * The two list binders are built only in invokeSuccess, so bindContainer hides their views
     * while these are still null.
     */
    private TopicRelatedArticlesBinder relatedArticlesBinder;
    private TopicParticipantsBinder participantsBinder;

    public TopicDetailsBinder(Context context) {
        // The base binder is tied to the community module id, the same one the other community
        // binders use.
        super(context, ZDPCommonConstants.Companion.getCOMMUNITY_ID());
        this.communityRepository = CommunityAPIRepo.Companion.getInstance(context);
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnDetailUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        if (bundle != null) {
            // The id may arrive under either key: topicId wins, and communityTopicId is used only
            // when topicId is absent, so null here means neither key was passed.
            topicId = bundle.getString("topicId", bundle.getString("communityTopicId"));
            topicPermaLink = bundle.getString("permalink");
            topicSubject = bundle.getString("screenTitle");
        }
        // Nothing is fetched here; initialization reports success at once and the topic is
        // requested later by getZPlatformHeaderData.
        onSuccess.invoke();
    }

    @Override
    public void getZPlatformHeaderData(Function1 onHeaderSuccess, Function1 onFail) {
        // The result handler gets this binder and onHeaderSuccess, the two things invokeSuccess
        // needs. The error lambda casts the failure to ZDPortalException for the base class's
        // invokeOnFail.
        communityRepository.getTopicDetails(topicId, new TopicDetailsResultHandler(this, onHeaderSuccess, onFail),
                exception -> {
                    invokeOnFail(onFail, (ZDPortalException) exception);
                    return Unit.INSTANCE;
                });
    }

    /**
     * The topic's category, stored or (when asked, or not stored) read from the portal, with the
     * lock of the category it sits under; a failed read reports the screen's error state.
     */
    public void fetchCategoryAndCheckPermissions(TopicEntity topic, boolean fetchFromServer, Function1 onSuccess, Function1 onError) {
        // The resolver carries both callbacks and the fetchFromServer flag. It runs directly on a
        // stored category, or through CategoryEntityHandler once the portal answers.
        CategoryResolveLambda resolve = new CategoryResolveLambda(this, onSuccess::invoke, fetchFromServer, onError::invoke);
        // The local category table is read on every call, even when fetchFromServer is set.
        CommunityCategoryEntity stored = communityRepository.getCommunityDatabase().deskCommunityCategoryDAO().getCategoryById(topic.getCategoryId());
        // Example: fetchFromServer false and a stored row means no network call; fetchFromServer
        // true, or no stored row, means a portal request for topic.getCategoryId().
        if (!fetchFromServer && stored != null) {
            resolve.invoke(stored);
        } else {
            communityRepository.getCommunityCategoryDetails(topic.getCategoryId(), new CategoryEntityHandler(resolve), new DataErrorForwarder(onError::invoke));
        }
    }

    /** Shows the loaded topic, the articles related to it and its participants; sets up its reading. */
    public void invokeSuccess(TopicEntity topic, Function1 onHeaderSuccess) {
        // Stored before the header callback and showTopic run, because showTopic does nothing
        // while topicData is null.
        topicData = topic;
        onHeaderSuccess.invoke(new ZPlatformContentPatternData(topic.getId(), topic, null, null));
        showTopic();
        // Fresh binders replace any from an earlier load, so a reload lists the new topic's
        // articles and participants.
        relatedArticlesBinder = new TopicRelatedArticlesBinder(getContext(), topic.getId(), new RelatedArticlesCallback(this), new RelatedArticlesShower(this));
        participantsBinder = new TopicParticipantsBinder(getContext(), topic.getId(), new ParticipantsHeaderUpdater(this));
        ZPlatformOnDetailUIHandler uiHandler = getUiHandler();
        // Without a UI handler, the list bridges are still attached later, when bindContainer
        // meets the two list keys.
        if (uiHandler != null) {
            uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, new ZPlatformViewData("zpTopicRelatedArticleList").setListDataBridge(relatedArticlesBinder));
            uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, new ZPlatformViewData("zpParticipantsList").setListDataBridge(participantsBinder));
        }
        // A topic with null content is read aloud as an empty string.
        initTextToSpeech(topic.getContent() != null ? topic.getContent() : "", uiHandler);
        ob0.H(sn1.a(sw4.a), null, null, new ViewOffsetTopCoroutine(this, null), 3);
    }

    @Override
    public ArrayList<ZPlatformViewData> bindContainer(ArrayList<ZPlatformViewData> items) {
        // The base class binds its text-to-speech views before the keyed items below are handled.
        bindTextToSpeechViews(items);
        for (ZPlatformViewData item : items) {
            switch (item.getKey()) {
                case "zpTopicRelatedArticlesView":
                    // Hidden until the related-articles binder exists and holds at least one row;
                    // the item is kept so it can be shown later.
                    relatedArticlesView = item.setHide(relatedArticlesBinder == null || relatedArticlesBinder.getCurrentListData().isEmpty());
                    break;
                case "zpTopicRelatedArticleList":
                    item.setListDataBridge(relatedArticlesBinder);
                    break;
                case "zpParticipantsView":
                    participantsHolderData = item.setHide(participantsBinder == null || participantsBinder.getCurrentListData().isEmpty());
                    break;
                case "zpParticipantsList":
                    item.setListDataBridge(participantsBinder);
                    break;
                case "zpStickyLabel":
                    // Only a loaded sticky topic shows the sticky label.
                    stickyPostViewData = item.setHide(topicData == null || !topicData.isSticky());
                    break;
                case "zpShowMoreContent":
                    // The show-more item starts hidden on every bind.
                    showMoreViewData = item.setHide(true);
                    break;
                case "zpTopicContent":
                    webView = item;
                    break;
                default:
                    break;
            }
        }
        return items;
    }

    /** The item the topic's content shows in. */
    public ZPlatformViewData getWebView() {
        return webView;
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

    /**
     * Replaces one container item's text by key. With no UI handler the change is dropped,
     * although topicData still holds the new value.
     */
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
        update("zpTopicCreator", topicData.getCreator() != null ? topicData.getCreator().getName() : null);
        // The HTML content is rendered to plain text in compact mode and trimmed, so "<p>Hi</p>"
        // shows as "Hi".
        update("zpTopicContent", Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT).toString().trim());
        // A missing count shows as 0 through count(), both here and for replies.
        update("zpLikeCount", getContext().getString(R.string.DeskPortal_Community_likes_count, count(topicData.getLikeCount())));
        update("zpReplyCount", getContext().getString(R.string.DeskPortal_Community_replies_count, count(topicData.getCommentCount())));
        update("zpFollowButton", getContext().getString(topicData.isFollowing() ? R.string.DeskPortal_Community_unfollow : R.string.DeskPortal_Community_follow));
        // ShowMoreStickyVisibilityAction runs, with false, only for sticky topics.
        if (topicData.isSticky()) {
            new ShowMoreStickyVisibilityAction(this).invoke(false);
        }
    }

    private static String count(String value) {
        return value != null ? value : "0";
    }

    /** Shows the topic as followed or not. */
    public void updateFollow(boolean following) {
        // Before the topic has loaded, a follow change is ignored.
        if (topicData != null) {
            topicData.setFollowing(following);
            showTopic();
        }
    }

    public int getServerErrorHeaderRes() {
        return serverErrorHeaderRes;
    }

    /**
     * Builds the error callback shared by like and follow. It shows the portal's message for the
     * error, falling back to serverErrorHeaderRes, as a toast; a null message shows nothing.
     */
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
    public void doPerform(String action, ZPlatformPatternData data) {
        super.doPerform(action, data);
        // Actions that arrive before the topic has loaded stop here, after the base class has
        // handled them.
        if (topicData == null) {
            return;
        }
        // A local copy keeps the callbacks below working on this topic even if topicData is
        // replaced before they run.
        final TopicEntity topic = topicData;
        // The portal takes a like or a follow from a signed-in user only: its sign-in comes first.
        if ((action.equals("zpLikeTopic") || action.equals("zpFollowTopic")) && signInFirst(action, data, toastOnError())) {
            return;
        }
        switch (action) {
            case "zpLikeTopic":
                // A topic counts one like per user.
                if (!topic.isVoted()) {
                    // The count rises only after the portal accepts the vote: a like count of "4"
                    // becomes "5", and a null count becomes "1".
                    communityRepository.voteTopic(topic.getId(), () -> {
                        topic.setVoted(true);
                        topic.setLikeCount(String.valueOf(Integer.parseInt(count(topic.getLikeCount())) + 1));
                        showTopic();
                        return Unit.INSTANCE;
                    }, toastOnError());
                }
                break;
            case "zpFollowTopic":
                // The screen flips first and the request follows. TopicFollowToggler and
                // FollowErrorAction receive this binder and the same topic.
                final boolean follow = !topic.isFollowing();
                updateFollow(follow);
                communityRepository.followTopic(topic.getId(), follow, () -> {
                    new TopicFollowToggler(this, topic).invoke();
                    return Unit.INSTANCE;
                }, new FollowErrorAction(this, topic));
                break;
            case "zpListen":
                // When the listen button is shown, speech starts; otherwise TopicSpeechToggler
                // runs instead.
                if (getListenButtonDisplayed()) {
                    startTextToSpeech(getUiHandler());
                } else {
                    new TopicSpeechToggler(this).invoke();
                }
                break;
            case "zpViewComments":
                navigate("communityTopicCommentsScreen", action);
                break;
            case "zpOpenCreator":
                // Only a topic with a creator opens a user dashboard, because getBundle takes the
                // user id and name from the creator.
                if (topic.getCreator() != null) {
                    navigate("communityUserDashboardScreen", action);
                }
                break;
            default:
                break;
        }
    }

    /** A reply sent from the topic's comments counts on the topic shown under them. */
    @Override
    public void onResultData(String requestKey, Bundle data) {
        // Only the replyAdded result counts, and only once the topic has loaded; for example, a
        // comment count of "7" then shows as "8".
        if (requestKey.equals("replyAdded") && topicData != null) {
            topicData.setCommentCount(String.valueOf(Integer.parseInt(count(topicData.getCommentCount())) + 1));
            showTopic();
        }
    }

    private void navigate(String screen, String action) {
        // With no navigation handler, the request is dropped.
        if (getNavHandler() != null) {
            getNavHandler().startNavigation(ZPlatformNavigationData.Companion.invoke().add().setNavigationKey(screen).passData(getBundle(action)).build());
        }
    }

    @Override
    public void onDestroy() {
        // Speech is stopped, so reading does not go on after the screen is gone.
        stopTextToSpeech();
    }

    @Override
    public Bundle getBundle(String action) {
        Bundle bundle = super.getBundle(action);
        // The topic id travels with every navigation once the topic has loaded; the creator's id
        // and name are added only for zpOpenCreator.
        if (topicData != null) {
            bundle.putString("topicId", topicData.getId());
            if (action.equals("zpOpenCreator") && topicData.getCreator() != null) {
                bundle.putString("userId", topicData.getCreator().getId());
                bundle.putString("screenTitle", topicData.getCreator().getName());
            }
        }
        return bundle;
    }
}
