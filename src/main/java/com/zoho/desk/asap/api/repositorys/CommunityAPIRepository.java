package com.zoho.desk.asap.api.repositorys;

import android.content.Context;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.ASAPBadges;
import com.zoho.desk.asap.api.response.ASAPCommunityUser;
import com.zoho.desk.asap.api.response.ASAPScoreBoards;
import com.zoho.desk.asap.api.response.ASAPUsersList;
import com.zoho.desk.asap.api.response.CommunityCategoriesList;
import com.zoho.desk.asap.api.response.CommunityCategory;
import com.zoho.desk.asap.api.response.CommunityPreference;
import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.api.response.CommunityTopicComment;
import com.zoho.desk.asap.api.response.DeskTopicsList;
import com.zoho.desk.asap.api.response.KBArticlesList;

import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import retrofit2.Call;

/**
 * Community requests: categories, topics, a topic's replies, votes and follows, attachments and a
 * user's game achievements.
 */
public class CommunityAPIRepository extends DeskBaseAPIRepository {

    public static CommunityAPIRepository communityInstance;

    public CommunityAPIRepository(Context context) {
        super(context);
    }

    public static CommunityAPIRepository getInstance(Context context) {
        if (communityInstance == null) {
            communityInstance = new CommunityAPIRepository(context);
        }
        return communityInstance;
    }

    public void getTopics(ZDPortalCallback.CommunityTopicsCallback topicsCallback, HashMap<String, String> customParams) {
        sendAPI(new CommunityTopicsRequest(this, customParams, topicsCallback, topicsCallback));
    }

    public void deleteAttachment(ZDPortalCallback.AttachmentDeleteCallback deleteCallback, String attachmentId, HashMap<String, String> customParams) {
        sendAuthenticatedAPI(new DeleteCommunityAttachmentRequest(this, customParams, deleteCallback, attachmentId, deleteCallback));
    }

    public void downloadCommentAttachment(ZDPortalCallback.DownloadAttachmentCallback downloadCallback, String topicId, String commentId, String attachmentId, HashMap<String, String> customParams) {
        sendAPI(new DownloadTopicCommentAttachmentRequest(this, customParams, downloadCallback, topicId, commentId, attachmentId, downloadCallback));
    }

    public void getGameAchievement(ZDPortalCallback.GameAchievementCallback achievementCallback, String userId, HashMap<String, String> customParams) {
        sendAPI(new GameAchievementRequest(this, customParams, achievementCallback, userId, achievementCallback));
    }

    public void getCategories(ZDPortalCallback.CommunityCategoriesCallback categoriesCallback, HashMap<String, String> customParams) {
        sendAPI(new CommunityRequest(this, customParams, categoriesCallback,
                request -> networkInterface.getCommunityCategoriesList(request.optionsMap, request.appendUrl),
                response -> categoriesCallback.onCommunityCategoriesDownloaded((CommunityCategoriesList) response)));
    }

    public void getTopicDetails(ZDPortalCallback.CommunityTopicDetailsCallback detailsCallback, String topicId, HashMap<String, String> customParams) {
        sendAPI(new CommunityRequest(this, customParams, detailsCallback,
                request -> networkInterface.getTopicDetails(topicId, request.optionsMap, request.appendUrl),
                response -> detailsCallback.onCommunityTopicDetailsDownloaded((CommunityTopic) response)));
    }

    public void getTopicComments(ZDPortalCallback.CommunityTopicCommentsCallback commentsCallback, String topicId, HashMap<String, String> customParams) {
        sendAPI(new CommunityRequest(this, customParams, commentsCallback,
                request -> networkInterface.getTopicComments(topicId, request.optionsMap, request.appendUrl),
                response -> commentsCallback.onCommunityTopicCommentsDownloaded((List) response)));
    }

    /** A reply to the topic; commentData holds its content. Needs a signed-in user. */
    public void addTopicComment(ZDPortalCallback.CommunityAddCommentCallback commentCallback, String topicId, HashMap<String, String> commentData, HashMap<String, String> customParams) {
        sendAuthenticatedAPI(new CommunityRequest(this, customParams, commentCallback,
                request -> networkInterface.addCommunityComment(mapToJson(commentData), topicId, request.optionsMap, request.appendUrl),
                response -> commentCallback.onTopicCommentAdded((CommunityTopicComment) response)));
    }

    public void voteTopic(ZDPortalCallback.CommunityVoteTopicCallback voteCallback, String topicId, HashMap<String, String> customParams) {
        sendAuthenticatedAPI(new CommunityRequest(this, customParams, voteCallback,
                request -> networkInterface.voteTopic(topicId, request.optionsMap, request.appendUrl),
                response -> voteCallback.onTopicVoted()));
    }

    /** Follows the topic, or stops following it when follow is false. */
    public void followTopic(ZDPortalCallback.CommunityFollowCallback followCallback, String topicId, boolean follow, HashMap<String, String> customParams) {
        sendAuthenticatedAPI(new CommunityRequest(this, customParams, followCallback,
                request -> follow ? networkInterface.followTopic(topicId, request.optionsMap, request.appendUrl)
                        : networkInterface.unFollowTopic(topicId, request.optionsMap, request.appendUrl),
                response -> followCallback.onFollowSuccess()));
    }

    public void getMostDiscussedTopics(ZDPortalCallback.CommunityTopicsCallback topicsCallback, HashMap<String, String> customParams) {
        sendAPI(new CommunityRequest(this, customParams, topicsCallback,
                request -> networkInterface.getMostDiscussedTopics(request.optionsMap, request.appendUrl),
                response -> topicsCallback.onCommunityTopicsDownloaded((DeskTopicsList) response)));
    }

    public void getMostPopularTopics(ZDPortalCallback.CommunityTopicsCallback topicsCallback, HashMap<String, String> customParams) {
        sendAPI(new CommunityRequest(this, customParams, topicsCallback,
                request -> networkInterface.getMostPopularTopics(request.optionsMap, request.appendUrl),
                response -> topicsCallback.onCommunityTopicsDownloaded((DeskTopicsList) response)));
    }

    /** The topics whose subject or content holds customParams' searchStr. */
    public void searchTopics(ZDPortalCallback.CommunityTopicsCallback topicsCallback, HashMap<String, String> customParams) {
        sendAPI(new CommunityRequest(this, customParams, topicsCallback,
                request -> networkInterface.searchTopics(request.optionsMap, request.appendUrl),
                response -> topicsCallback.onCommunityTopicsDownloaded((DeskTopicsList) response)));
    }

    /** Follows the category, or stops following it when follow is false. */
    public void followCategory(ZDPortalCallback.CommunityFollowCallback followCallback, String categoryId, boolean follow, HashMap<String, String> customParams) {
        sendAuthenticatedAPI(new CommunityRequest(this, customParams, followCallback,
                request -> follow ? networkInterface.followCategory(categoryId, request.optionsMap, request.appendUrl)
                        : networkInterface.unFollowCategory(categoryId, request.optionsMap, request.appendUrl),
                response -> followCallback.onFollowSuccess()));
    }

    /** A new topic (post); topicData holds its category, subject, content and type. Needs a signed-in user. */
    public void addTopic(ZDPortalCallback.CommunityAddTopicCallback topicCallback, HashMap<String, String> topicData, HashMap<String, String> customParams) {
        sendAuthenticatedAPI(new CommunityRequest(this, customParams, topicCallback,
                request -> networkInterface.addNewTopic(mapToJson(topicData), request.optionsMap, request.appendUrl),
                response -> topicCallback.onTopicAdded((CommunityTopic) response)));
    }

    public void getCategory(ZDPortalCallback.CommunityCategoryCallback categoryCallback, String categoryId, HashMap<String, String> customParams) {
        sendAPI(new CommunityRequest(this, customParams, categoryCallback,
                request -> networkInterface.getSingleCommunityCategory(categoryId, request.optionsMap, request.appendUrl),
                response -> categoryCallback.onCommunityCategoryDownloaded((CommunityCategory) response)));
    }

    /** The signed-in user's drafts. */
    public void getDrafts(ZDPortalCallback.CommunityTopicsCallback topicsCallback, HashMap<String, String> customParams) {
        sendAuthenticatedAPI(new CommunityRequest(this, customParams, topicsCallback,
                request -> networkInterface.getDraftList(request.optionsMap, request.appendUrl),
                response -> topicsCallback.onCommunityTopicsDownloaded((DeskTopicsList) response)));
    }

    /** Changes a topic or a draft; topicData holds the fields. Needs a signed-in user. */
    public void updateTopic(ZDPortalCallback.CommunityAddTopicCallback topicCallback, String topicId, HashMap<String, String> topicData, HashMap<String, String> customParams) {
        sendAuthenticatedAPI(new CommunityRequest(this, customParams, topicCallback,
                request -> networkInterface.updateTopic(topicId, mapToJson(topicData), request.optionsMap, request.appendUrl),
                response -> topicCallback.onTopicAdded((CommunityTopic) response)));
    }

    /** Publishes a draft with the fields of topicData. */
    public void moveTopic(ZDPortalCallback.CommunityMoveTopicCallback moveCallback, String topicId, HashMap<String, String> topicData, HashMap<String, String> customParams) {
        sendAuthenticatedAPI(new CommunityRequest(this, customParams, moveCallback,
                request -> networkInterface.moveTopic(topicId, mapToJson(topicData), request.optionsMap, request.appendUrl),
                response -> moveCallback.onTopicMoved()));
    }

    public void deleteTopic(ZDPortalCallback.CommentDeleteCallback deleteCallback, String topicId, HashMap<String, String> customParams) {
        sendAuthenticatedAPI(new CommunityRequest(this, customParams, deleteCallback,
                request -> networkInterface.deleteTopic(topicId, request.optionsMap, request.appendUrl),
                response -> deleteCallback.onCommentDeleted()));
    }

    /** A reply to a comment of the topic; commentData holds its content. */
    public void addCommentReply(ZDPortalCallback.CommunityAddCommentCallback commentCallback, String topicId, String commentId, HashMap<String, String> commentData, HashMap<String, String> customParams) {
        sendAuthenticatedAPI(new CommunityRequest(this, customParams, commentCallback,
                request -> networkInterface.addCommunityCommentReply(mapToJson(commentData), topicId, commentId, request.optionsMap, request.appendUrl),
                response -> commentCallback.onTopicCommentAdded((CommunityTopicComment) response)));
    }

    public void getUserDetails(ZDPortalCallback.CommunityUserCallback userCallback, String userId, HashMap<String, String> customParams) {
        sendAPI(new CommunityRequest(this, customParams, userCallback,
                request -> networkInterface.getUserDetails(userId, request.optionsMap, request.appendUrl),
                response -> userCallback.onUserDownloaded((ASAPCommunityUser) response)));
    }

    public void getBadges(ZDPortalCallback.BadgesCallback badgesCallback, String userId, HashMap<String, String> customParams) {
        sendAPI(new CommunityRequest(this, customParams, badgesCallback,
                request -> networkInterface.getUserBadges(userId, request.optionsMap, request.appendUrl),
                response -> badgesCallback.onBadgesDownloaded((ASAPBadges) response)));
    }

    /** The user's points and rank on each score board. */
    public void getScoreBoard(ZDPortalCallback.ScoreBoardCallback scoreBoardCallback, String userId, HashMap<String, String> customParams) {
        sendAPI(new CommunityRequest(this, customParams, scoreBoardCallback,
                request -> networkInterface.getScoreBoard(userId, request.optionsMap, request.appendUrl),
                response -> scoreBoardCallback.onScoreBoardDownloaded((ASAPScoreBoards) response)));
    }

    public void getMyFollowedUsers(ZDPortalCallback.UsersCallback usersCallback, HashMap<String, String> customParams) {
        sendAuthenticatedAPI(new CommunityRequest(this, customParams, usersCallback,
                request -> networkInterface.myFollowedCommunityUsers(request.optionsMap, request.appendUrl),
                response -> usersCallback.onUsersDownloaded((ASAPUsersList) response)));
    }

    public void getTopContributors(ZDPortalCallback.UsersCallback usersCallback, HashMap<String, String> customParams) {
        sendAPI(new CommunityRequest(this, customParams, usersCallback,
                request -> networkInterface.getTopContributors(request.optionsMap, request.appendUrl),
                response -> usersCallback.onUsersDownloaded((ASAPUsersList) response)));
    }

    public void getTopicParticipants(ZDPortalCallback.UsersCallback usersCallback, String topicId, HashMap<String, String> customParams) {
        sendAPI(new CommunityRequest(this, customParams, usersCallback,
                request -> networkInterface.getTopicParticipants(topicId, request.optionsMap, request.appendUrl),
                response -> usersCallback.onUsersDownloaded((ASAPUsersList) response)));
    }

    /** Follows the user, or stops following when follow is false. */
    public void followUser(ZDPortalCallback.CommunityFollowCallback followCallback, String userId, boolean follow, HashMap<String, String> customParams) {
        sendAuthenticatedAPI(new CommunityRequest(this, customParams, followCallback,
                request -> follow ? networkInterface.followUser(userId, request.optionsMap, request.appendUrl)
                        : networkInterface.unFollowUser(userId, request.optionsMap, request.appendUrl),
                response -> followCallback.onFollowSuccess()));
    }

    public void getRelatedArticles(ZDPortalCallback.ArticlesCallback articlesCallback, String topicId, HashMap<String, String> customParams) {
        sendAPI(new CommunityRequest(this, customParams, articlesCallback,
                request -> networkInterface.getRelatedArticlesWithTopicId(topicId, request.optionsMap, request.appendUrl),
                response -> articlesCallback.onArticlesDownloaded((KBArticlesList) response)));
    }

    /** The community's settings (topic types, landing page); onPreferences gets them. */
    public void getPreferences(ZDPortalCallback errorCallback, Consumer<CommunityPreference> onPreferences, HashMap<String, String> customParams) {
        sendAPI(new CommunityRequest(this, customParams, errorCallback,
                request -> networkInterface.getCommunityPreferences(request.optionsMap, request.appendUrl),
                response -> onPreferences.accept((CommunityPreference) response)));
    }

    /** One community call: the call is made once the request has its options and token. */
    static final class CommunityRequest extends APIRequest {
        interface CallFactory {
            Call create(CommunityRequest request);
        }

        final CallFactory callFactory;
        final Consumer<Object> onResponse;

        CommunityRequest(DeskBaseAPIRepository repository, HashMap<String, String> params, ZDPortalCallback callback, CallFactory callFactory, Consumer<Object> onResponse) {
            super(repository, params, callback);
            this.callFactory = callFactory;
            this.onResponse = onResponse;
        }

        @Override
        public void run() {
            super.run();
            if (exception != null) {
                return;
            }
            callFactory.create(this).enqueue(new LocalDataCallback() {
                @Override
                public void onSuccess(Object response) {
                    onResponse.accept(response);
                }

                @Override
                public void onError(ZDPortalException exception) {
                    viewCallback.onException(exception);
                }
            });
        }
    }
}
