/*
 * Turns each community call into a request object and hands it to the inherited send methods. A
 * few methods build their own request classes. The rest build a ZDPortalTicketsAPI.PortalCall from
 * two lambdas: one creates the network call from the options and auth values it is given, and the
 * other casts the response and passes it to the caller's callback. Replies, votes, follows,
 * drafts, topic changes, deletes and the followed-users list go through sendAuthenticatedAPI; the
 * other reads go through sendAPI. The repository is kept in the static communityInstance, which is
 * created on the first getInstance.
 */
package com.zoho.desk.asap.api.repositorys;

import android.content.Context;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalTicketsAPI;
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


/**
 * Community requests: categories, topics, a topic's replies, votes and follows, attachments and a
 * user's game achievements.
 */
public class CommunityAPIRepository extends DeskBaseAPIRepository {

    /**
     * Null until the first getInstance and never reset here, so later calls get that first
     * repository even when they pass another Context.
     */
    public static CommunityAPIRepository communityInstance;

    /**
     * The Context is passed straight to DeskBaseAPIRepository; the constructor is public, so it
     * can also be called without going through getInstance.
     */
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
        // The same callback is passed twice: once as the base request's viewCallback, which
        // receives an exception set before run, and once as the callback CommunityTopicsRequest
        // reports its result to.
        sendAPI(new CommunityTopicsRequest(this, customParams, topicsCallback, topicsCallback));
    }

    public void deleteAttachment(ZDPortalCallback.AttachmentDeleteCallback deleteCallback, String attachmentId, HashMap<String, String> customParams) {
        // Goes through the authenticated path, unlike the other dedicated request classes here;
        // deleteCallback again fills both callback slots.
        sendAuthenticatedAPI(new DeleteCommunityAttachmentRequest(this, customParams, deleteCallback, attachmentId, deleteCallback));
    }

    public void downloadCommentAttachment(ZDPortalCallback.DownloadAttachmentCallback downloadCallback, String topicId, String commentId, String attachmentId, HashMap<String, String> customParams) {
        // The three ids are passed through in this order; all are Strings, so a swap still
        // compiles but names a different item.
        sendAPI(new DownloadTopicCommentAttachmentRequest(this, customParams, downloadCallback, topicId, commentId, attachmentId, downloadCallback));
    }

    public void getGameAchievement(ZDPortalCallback.GameAchievementCallback achievementCallback, String userId, HashMap<String, String> customParams) {
        // userId is the only argument beyond the params; achievementCallback fills both callback
        // slots.
        sendAPI(new GameAchievementRequest(this, customParams, achievementCallback, userId, achievementCallback));
    }

    public void getCategories(ZDPortalCallback.CommunityCategoriesCallback categoriesCallback, HashMap<String, String> customParams) {
        // PortalCall takes the error callback, a lambda that builds the network call from the
        // options and auth values it is handed, and a lambda for the response. The cast throws
        // ClassCastException if the response is not a CommunityCategoriesList.
        sendAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, categoriesCallback,
                (options, auth) -> networkInterface.getCommunityCategoriesList(options, auth),
                response -> categoriesCallback.onCommunityCategoriesDownloaded((CommunityCategoriesList) response)));
    }

    public void getTopicDetails(ZDPortalCallback.CommunityTopicDetailsCallback detailsCallback, String topicId, HashMap<String, String> customParams) {
        // topicId is captured by the lambda, so it is used when the call is built, not when this
        // method returns.
        sendAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, detailsCallback,
                (options, auth) -> networkInterface.getTopicDetails(topicId, options, auth),
                response -> detailsCallback.onCommunityTopicDetailsDownloaded((CommunityTopic) response)));
    }

    public void getTopicComments(ZDPortalCallback.CommunityTopicCommentsCallback commentsCallback, String topicId, HashMap<String, String> customParams) {
        // The response is cast to a raw List, so the type of its elements is not checked here; a
        // wrong element type only surfaces where the callback reads the items.
        sendAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, commentsCallback,
                (options, auth) -> networkInterface.getTopicComments(topicId, options, auth),
                response -> commentsCallback.onCommunityTopicCommentsDownloaded((List) response)));
    }

    /** A reply to the topic; commentData holds its content. Needs a signed-in user. */
    public void addTopicComment(ZDPortalCallback.CommunityAddCommentCallback commentCallback, String topicId, HashMap<String, String> commentData, HashMap<String, String> customParams) {
        // mapToJson(commentData) runs inside the lambda, so the map is converted only when the
        // lambda runs; if that happens later, changes made to the map in the meantime are sent.
        sendAuthenticatedAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, commentCallback,
                (options, auth) -> networkInterface.addCommunityComment(mapToJson(commentData), topicId, options, auth),
                response -> commentCallback.onTopicCommentAdded((CommunityTopicComment) response)));
    }

    public void voteTopic(ZDPortalCallback.CommunityVoteTopicCallback voteCallback, String topicId, HashMap<String, String> customParams) {
        // The success lambda ignores the response body and only signals onTopicVoted.
        sendAuthenticatedAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, voteCallback,
                (options, auth) -> networkInterface.voteTopic(topicId, options, auth),
                response -> voteCallback.onTopicVoted()));
    }

    /** Follows the topic, or stops following it when follow is false. */
    public void followTopic(ZDPortalCallback.CommunityFollowCallback followCallback, String topicId, boolean follow, HashMap<String, String> customParams) {
        // The captured follow flag picks the endpoint each time the lambda runs: true calls
        // followTopic and false calls unFollowTopic. Both report through onFollowSuccess, so the
        // callback can't tell which one happened.
        sendAuthenticatedAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, followCallback,
                (options, auth) -> follow ? networkInterface.followTopic(topicId, options, auth)
                        : networkInterface.unFollowTopic(topicId, options, auth),
                response -> followCallback.onFollowSuccess()));
    }

    public void getMostDiscussedTopics(ZDPortalCallback.CommunityTopicsCallback topicsCallback, HashMap<String, String> customParams) {
        // Has the same options-only call shape as getMostPopularTopics and searchTopics; all three
        // pass a DeskTopicsList to onCommunityTopicsDownloaded.
        sendAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, topicsCallback,
                (options, auth) -> networkInterface.getMostDiscussedTopics(options, auth),
                response -> topicsCallback.onCommunityTopicsDownloaded((DeskTopicsList) response)));
    }

    public void getMostPopularTopics(ZDPortalCallback.CommunityTopicsCallback topicsCallback, HashMap<String, String> customParams) {
        // Differs from getMostDiscussedTopics only in the endpoint called.
        sendAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, topicsCallback,
                (options, auth) -> networkInterface.getMostPopularTopics(options, auth),
                response -> topicsCallback.onCommunityTopicsDownloaded((DeskTopicsList) response)));
    }

    /** The topics whose subject or content holds customParams' searchStr. */
    public void searchTopics(ZDPortalCallback.CommunityTopicsCallback topicsCallback, HashMap<String, String> customParams) {
        // customParams is the only input, so the searchStr from the comment above must travel as
        // one of its entries.
        sendAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, topicsCallback,
                (options, auth) -> networkInterface.searchTopics(options, auth),
                response -> topicsCallback.onCommunityTopicsDownloaded((DeskTopicsList) response)));
    }

    /** Follows the category, or stops following it when follow is false. */
    public void followCategory(ZDPortalCallback.CommunityFollowCallback followCallback, String categoryId, boolean follow, HashMap<String, String> customParams) {
        // Mirrors followTopic with the category endpoints; the boolean is fixed when the lambda is
        // created.
        sendAuthenticatedAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, followCallback,
                (options, auth) -> follow ? networkInterface.followCategory(categoryId, options, auth)
                        : networkInterface.unFollowCategory(categoryId, options, auth),
                response -> followCallback.onFollowSuccess()));
    }

    /** A new topic (post); topicData holds its category, subject, content and type. Needs a signed-in user. */
    public void addTopic(ZDPortalCallback.CommunityAddTopicCallback topicCallback, HashMap<String, String> topicData, HashMap<String, String> customParams) {
        // The response is cast to CommunityTopic, the same type updateTopic returns; both report
        // through onTopicAdded.
        sendAuthenticatedAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, topicCallback,
                (options, auth) -> networkInterface.addNewTopic(mapToJson(topicData), options, auth),
                response -> topicCallback.onTopicAdded((CommunityTopic) response)));
    }

    public void getCategory(ZDPortalCallback.CommunityCategoryCallback categoryCallback, String categoryId, HashMap<String, String> customParams) {
        // categoryId is captured by the lambda, and the single category comes back as a
        // CommunityCategory, not as a list.
        sendAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, categoryCallback,
                (options, auth) -> networkInterface.getSingleCommunityCategory(categoryId, options, auth),
                response -> categoryCallback.onCommunityCategoryDownloaded((CommunityCategory) response)));
    }

    /** The signed-in user's drafts. */
    public void getDrafts(ZDPortalCallback.CommunityTopicsCallback topicsCallback, HashMap<String, String> customParams) {
        // Drafts come back in the same DeskTopicsList shape as published topics and use the same
        // onCommunityTopicsDownloaded callback.
        sendAuthenticatedAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, topicsCallback,
                (options, auth) -> networkInterface.getDraftList(options, auth),
                response -> topicsCallback.onCommunityTopicsDownloaded((DeskTopicsList) response)));
    }

    /** Changes a topic or a draft; topicData holds the fields. Needs a signed-in user. */
    public void updateTopic(ZDPortalCallback.CommunityAddTopicCallback topicCallback, String topicId, HashMap<String, String> topicData, HashMap<String, String> customParams) {
        // Reuses CommunityAddTopicCallback, so a change also arrives through onTopicAdded with the
        // returned topic.
        sendAuthenticatedAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, topicCallback,
                (options, auth) -> networkInterface.updateTopic(topicId, mapToJson(topicData), options, auth),
                response -> topicCallback.onTopicAdded((CommunityTopic) response)));
    }

    /** Publishes a draft with the fields of topicData. */
    public void moveTopic(ZDPortalCallback.CommunityMoveTopicCallback moveCallback, String topicId, HashMap<String, String> topicData, HashMap<String, String> customParams) {
        // topicData is converted with mapToJson when the lambda runs; on success the response is
        // dropped and only onTopicMoved is called.
        sendAuthenticatedAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, moveCallback,
                (options, auth) -> networkInterface.moveTopic(topicId, mapToJson(topicData), options, auth),
                response -> moveCallback.onTopicMoved()));
    }

    public void deleteTopic(ZDPortalCallback.CommentDeleteCallback deleteCallback, String topicId, HashMap<String, String> customParams) {
        // A topic delete reports through CommentDeleteCallback.onCommentDeleted; a callback shared
        // between comment and topic deletes can't tell them apart.
        sendAuthenticatedAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, deleteCallback,
                (options, auth) -> networkInterface.deleteTopic(topicId, options, auth),
                response -> deleteCallback.onCommentDeleted()));
    }

    /** A reply to a comment of the topic; commentData holds its content. */
    public void addCommentReply(ZDPortalCallback.CommunityAddCommentCallback commentCallback, String topicId, String commentId, HashMap<String, String> commentData, HashMap<String, String> customParams) {
        // Both ids are captured, and the result has the same CommunityTopicComment type that
        // addTopicComment returns for a direct reply.
        sendAuthenticatedAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, commentCallback,
                (options, auth) -> networkInterface.addCommunityCommentReply(mapToJson(commentData), topicId, commentId, options, auth),
                response -> commentCallback.onTopicCommentAdded((CommunityTopicComment) response)));
    }

    public void getUserDetails(ZDPortalCallback.CommunityUserCallback userCallback, String userId, HashMap<String, String> customParams) {
        // A public profile read: it goes through sendAPI, and the response is cast to
        // ASAPCommunityUser.
        sendAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, userCallback,
                (options, auth) -> networkInterface.getUserDetails(userId, options, auth),
                response -> userCallback.onUserDownloaded((ASAPCommunityUser) response)));
    }

    public void getBadges(ZDPortalCallback.BadgesCallback badgesCallback, String userId, HashMap<String, String> customParams) {
        // Like getUserDetails, it is keyed by userId and goes through sendAPI; the cast expects
        // ASAPBadges.
        sendAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, badgesCallback,
                (options, auth) -> networkInterface.getUserBadges(userId, options, auth),
                response -> badgesCallback.onBadgesDownloaded((ASAPBadges) response)));
    }

    /** The user's points and rank on each score board. */
    public void getScoreBoard(ZDPortalCallback.ScoreBoardCallback scoreBoardCallback, String userId, HashMap<String, String> customParams) {
        // The cast expects ASAPScoreBoards; any other response type throws before the callback
        // runs.
        sendAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, scoreBoardCallback,
                (options, auth) -> networkInterface.getScoreBoard(userId, options, auth),
                response -> scoreBoardCallback.onScoreBoardDownloaded((ASAPScoreBoards) response)));
    }

    public void getMyFollowedUsers(ZDPortalCallback.UsersCallback usersCallback, HashMap<String, String> customParams) {
        // Takes no user id, unlike the other user lookups here, and it is the only user list sent
        // through sendAuthenticatedAPI.
        sendAuthenticatedAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, usersCallback,
                (options, auth) -> networkInterface.myFollowedCommunityUsers(options, auth),
                response -> usersCallback.onUsersDownloaded((ASAPUsersList) response)));
    }

    public void getTopContributors(ZDPortalCallback.UsersCallback usersCallback, HashMap<String, String> customParams) {
        // Needs no id; any filters have to come in customParams.
        sendAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, usersCallback,
                (options, auth) -> networkInterface.getTopContributors(options, auth),
                response -> usersCallback.onUsersDownloaded((ASAPUsersList) response)));
    }

    public void getTopicParticipants(ZDPortalCallback.UsersCallback usersCallback, String topicId, HashMap<String, String> customParams) {
        // topicId is captured, and the participants arrive as the same ASAPUsersList type as the
        // other user lists.
        sendAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, usersCallback,
                (options, auth) -> networkInterface.getTopicParticipants(topicId, options, auth),
                response -> usersCallback.onUsersDownloaded((ASAPUsersList) response)));
    }

    /** Follows the user, or stops following when follow is false. */
    public void followUser(ZDPortalCallback.CommunityFollowCallback followCallback, String userId, boolean follow, HashMap<String, String> customParams) {
        // Mirrors followTopic for users: the flag picks followUser or unFollowUser, and both
        // report through onFollowSuccess.
        sendAuthenticatedAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, followCallback,
                (options, auth) -> follow ? networkInterface.followUser(userId, options, auth)
                        : networkInterface.unFollowUser(userId, options, auth),
                response -> followCallback.onFollowSuccess()));
    }

    public void getRelatedArticles(ZDPortalCallback.ArticlesCallback articlesCallback, String topicId, HashMap<String, String> customParams) {
        // Articles related to a topic arrive as a KBArticlesList through ArticlesCallback, the
        // knowledge base's own callback type.
        sendAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, articlesCallback,
                (options, auth) -> networkInterface.getRelatedArticlesWithTopicId(topicId, options, auth),
                response -> articlesCallback.onArticlesDownloaded((KBArticlesList) response)));
    }

    /** The community's settings (topic types, landing page); onPreferences gets them. */
    public void getPreferences(ZDPortalCallback errorCallback, Consumer<CommunityPreference> onPreferences, HashMap<String, String> customParams) {
        // errorCallback is a plain ZDPortalCallback that receives only failures; on success the
        // cast preferences go to the Consumer instead of to a callback method.
        sendAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, errorCallback,
                (options, auth) -> networkInterface.getCommunityPreferences(options, auth),
                response -> onPreferences.accept((CommunityPreference) response)));
    }
}
