package com.zoho.desk.asap.api.repositorys;

import android.content.Context;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalTicketsAPI;
import com.zoho.desk.asap.api.response.CommunityCategoriesList;
import com.zoho.desk.asap.api.response.CommunityCategory;
import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.api.response.CommunityTopicComment;
import com.zoho.desk.asap.api.response.DeskTopicsList;

import java.util.HashMap;
import java.util.List;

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
        sendAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, categoriesCallback,
                (options, auth) -> networkInterface.getCommunityCategoriesList(options, auth),
                response -> categoriesCallback.onCommunityCategoriesDownloaded((CommunityCategoriesList) response)));
    }

    public void getTopicDetails(ZDPortalCallback.CommunityTopicDetailsCallback detailsCallback, String topicId, HashMap<String, String> customParams) {
        sendAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, detailsCallback,
                (options, auth) -> networkInterface.getTopicDetails(topicId, options, auth),
                response -> detailsCallback.onCommunityTopicDetailsDownloaded((CommunityTopic) response)));
    }

    public void getTopicComments(ZDPortalCallback.CommunityTopicCommentsCallback commentsCallback, String topicId, HashMap<String, String> customParams) {
        sendAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, commentsCallback,
                (options, auth) -> networkInterface.getTopicComments(topicId, options, auth),
                response -> commentsCallback.onCommunityTopicCommentsDownloaded((List) response)));
    }

    /** A reply to the topic; commentData holds its content. Needs a signed-in user. */
    public void addTopicComment(ZDPortalCallback.CommunityAddCommentCallback commentCallback, String topicId, HashMap<String, String> commentData, HashMap<String, String> customParams) {
        sendAuthenticatedAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, commentCallback,
                (options, auth) -> networkInterface.addCommunityComment(mapToJson(commentData), topicId, options, auth),
                response -> commentCallback.onTopicCommentAdded((CommunityTopicComment) response)));
    }

    public void voteTopic(ZDPortalCallback.CommunityVoteTopicCallback voteCallback, String topicId, HashMap<String, String> customParams) {
        sendAuthenticatedAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, voteCallback,
                (options, auth) -> networkInterface.voteTopic(topicId, options, auth),
                response -> voteCallback.onTopicVoted()));
    }

    /** Follows the topic, or stops following it when follow is false. */
    public void followTopic(ZDPortalCallback.CommunityFollowCallback followCallback, String topicId, boolean follow, HashMap<String, String> customParams) {
        sendAuthenticatedAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, followCallback,
                (options, auth) -> follow ? networkInterface.followTopic(topicId, options, auth)
                        : networkInterface.unFollowTopic(topicId, options, auth),
                response -> followCallback.onFollowSuccess()));
    }

    public void getMostDiscussedTopics(ZDPortalCallback.CommunityTopicsCallback topicsCallback, HashMap<String, String> customParams) {
        sendAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, topicsCallback,
                (options, auth) -> networkInterface.getMostDiscussedTopics(options, auth),
                response -> topicsCallback.onCommunityTopicsDownloaded((DeskTopicsList) response)));
    }

    public void getMostPopularTopics(ZDPortalCallback.CommunityTopicsCallback topicsCallback, HashMap<String, String> customParams) {
        sendAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, topicsCallback,
                (options, auth) -> networkInterface.getMostPopularTopics(options, auth),
                response -> topicsCallback.onCommunityTopicsDownloaded((DeskTopicsList) response)));
    }

    /** The topics whose subject or content holds customParams' searchStr. */
    public void searchTopics(ZDPortalCallback.CommunityTopicsCallback topicsCallback, HashMap<String, String> customParams) {
        sendAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, topicsCallback,
                (options, auth) -> networkInterface.searchTopics(options, auth),
                response -> topicsCallback.onCommunityTopicsDownloaded((DeskTopicsList) response)));
    }

    /** Follows the category, or stops following it when follow is false. */
    public void followCategory(ZDPortalCallback.CommunityFollowCallback followCallback, String categoryId, boolean follow, HashMap<String, String> customParams) {
        sendAuthenticatedAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, followCallback,
                (options, auth) -> follow ? networkInterface.followCategory(categoryId, options, auth)
                        : networkInterface.unFollowCategory(categoryId, options, auth),
                response -> followCallback.onFollowSuccess()));
    }

    /** A new topic (post); topicData holds its category, subject, content and type. Needs a signed-in user. */
    public void addTopic(ZDPortalCallback.CommunityAddTopicCallback topicCallback, HashMap<String, String> topicData, HashMap<String, String> customParams) {
        sendAuthenticatedAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, topicCallback,
                (options, auth) -> networkInterface.addNewTopic(mapToJson(topicData), options, auth),
                response -> topicCallback.onTopicAdded((CommunityTopic) response)));
    }

    public void getCategory(ZDPortalCallback.CommunityCategoryCallback categoryCallback, String categoryId, HashMap<String, String> customParams) {
        sendAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, categoryCallback,
                (options, auth) -> networkInterface.getSingleCommunityCategory(categoryId, options, auth),
                response -> categoryCallback.onCommunityCategoryDownloaded((CommunityCategory) response)));
    }
}
