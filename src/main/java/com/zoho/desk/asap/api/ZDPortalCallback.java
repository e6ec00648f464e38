/*
 * Defines one result method per request type on top of the shared onException, so a single object
 * receives either outcome of a request. ZDPortalTicketsAPI.onMain wraps these interfaces in
 * proxies that post each call to the main thread and return null, and every method declared here
 * is void, as those proxies need. Depending on the request, results arrive as response classes,
 * Gson JsonObject, org.json JSONObject, lists, a stream or a string.
 */
package com.zoho.desk.asap.api;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.response.ASAPAccounts;
import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse;
import com.zoho.desk.asap.api.response.ASAPAttachmentsList;
import com.zoho.desk.asap.api.response.ASAPAudioCaptcha;
import com.zoho.desk.asap.api.response.ASAPBadges;
import com.zoho.desk.asap.api.response.ASAPCommunityUser;
import com.zoho.desk.asap.api.response.ASAPContact;
import com.zoho.desk.asap.api.response.ASAPContacts;
import com.zoho.desk.asap.api.response.ASAPGameAchievement;
import com.zoho.desk.asap.api.response.ASAPImageCaptcha;
import com.zoho.desk.asap.api.response.ASAPScoreBoards;
import com.zoho.desk.asap.api.response.ASAPUsersList;
import com.zoho.desk.asap.api.response.ASAPWidget;
import com.zoho.desk.asap.api.response.ArticleCommentsList;
import com.zoho.desk.asap.api.response.CommunityCategoriesList;
import com.zoho.desk.asap.api.response.CommunityCategory;
import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.api.response.CommunityTopicComment;
import com.zoho.desk.asap.api.response.DepartmentsList;
import com.zoho.desk.asap.api.response.DeskTopicsList;
import com.zoho.desk.asap.api.response.DeskUserProfile;
import com.zoho.desk.asap.api.response.KBArticle;
import com.zoho.desk.asap.api.response.KBArticlesList;
import com.zoho.desk.asap.api.response.KBCategoriesList;
import com.zoho.desk.asap.api.response.KBCategory;
import com.zoho.desk.asap.api.response.KBPrevNextArticlesList;
import com.zoho.desk.asap.api.response.LayoutRulesList;
import com.zoho.desk.asap.api.response.Layouts;
import com.zoho.desk.asap.api.response.ProductsList;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.response.TicketComment;
import com.zoho.desk.asap.api.response.TicketConversation;
import com.zoho.desk.asap.api.response.TicketFieldsList;
import com.zoho.desk.asap.api.response.TicketForm;
import com.zoho.desk.asap.api.response.TicketResolution;
import com.zoho.desk.asap.api.response.TicketTemplate;
import com.zoho.desk.asap.api.response.TicketThread;
import com.zoho.desk.asap.api.response.TicketsList;
import com.zoho.desk.asap.api.response.ValidationRulesList;
import com.zoho.desk.asap.api.response.ZDPHCPreferences;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The callbacks of the portal SDK's requests: each gets its result through its own method, or
 * the error through onException.
 */
public interface ZDPortalCallback {

    /**
     * Inherited by every sub-interface except OAuthTokenCallback; PortalCall posts a failed call's
     * ZDPortalException here on the main thread.
     */
    void onException(ZDPortalException exception);

    /**
     * Receives the contact returned for ZDPortalContactsAPI.createContact.
     */
    interface ASAPContactCallback extends ZDPortalCallback { void onContactDownloaded(ASAPContact contact); }
    interface ASAPContactsCallback extends ZDPortalCallback { void onContactsDownloaded(ASAPContacts contacts); }
    /**
     * getImageCaptcha is sent without sign-in, and its call gets the query options only.
     */
    interface ImageCaptchaCallback extends ZDPortalCallback { void onImageCaptchaDownloaded(ASAPImageCaptcha captcha); }
    interface AudioCaptchaCallback extends ZDPortalCallback { void onAudioCaptchaDownloaded(ASAPAudioCaptcha captcha); }
    /**
     * getTicketAttachments casts its result to ASAPAttachmentsList before calling this method.
     */
    interface AttachmentsCallback extends ZDPortalCallback { void onAttachmentsDownloaded(ASAPAttachmentsList attachmentsList); }
    interface TicketResolutionCallback extends ZDPortalCallback { void onResolutionDownloaded(TicketResolution resolution); }
    /**
     * The only callback with two result methods, attachProgress and onAttachmentUploaded;
     * uploadAttachment hands its request just the main-thread proxy, so both methods reach the
     * callback on the main thread.
     */
    interface UploadAttachmentCallback extends ZDPortalCallback {
        void attachProgress(float progress);
        void onAttachmentUploaded(ASAPAttachmentUploadResponse response);
    }
    /**
     * downloadAttachment delivers this through a DownloadAttachmentResponseHandler built with the
     * callback, rather than calling it directly.
     */
    interface DownloadAttachmentCallback extends ZDPortalCallback { void onAttachmentDownloaded(InputStream inputStream); }
    /**
     * Result methods without parameters, such as this one, only signal success; no answer body is
     * passed on.
     */
    interface AttachmentDeleteCallback extends ZDPortalCallback { void onAttachmentDeleted(); }
    /**
     * Used by ZDPortalAPI.getAccounts, the one request of that class that needs a signed-in user.
     */
    interface AccountsCallback extends ZDPortalCallback { void onAccountsDownloaded(ASAPAccounts accounts); }
    interface ArticleCommentsCallback extends ZDPortalCallback { void onCommentsDownloaded(ArticleCommentsList articleCommentsList); }
    interface ArticleFeedbackCallback extends ZDPortalCallback { void onFeedbackPosted(); }
    interface ArticlesCallback extends ZDPortalCallback { void onArticlesDownloaded(KBArticlesList articlesList); }
    interface ArticleDetailsCallback extends ZDPortalCallback { void onArticleDetailsDownloaded(KBArticle article); }
    interface ArticleUpdateVoteCallback extends ZDPortalCallback { void onArticleVoted(); }
    interface KBPrevNextArticlesCallback extends ZDPortalCallback { void onPrevNextArticlesDownloaded(KBPrevNextArticlesList prevNextArticles); }
    interface KBCategoryCallback extends ZDPortalCallback { void onKBCategoryDownloaded(KBCategory category); }
    interface KBCategoriesCallback extends ZDPortalCallback { void onKBCategoriesDownloaded(KBCategoriesList categoriesList); }
    interface BadgesCallback extends ZDPortalCallback { void onBadgesDownloaded(ASAPBadges badges); }
    /**
     * deleteTicketComment calls onCommentDeleted and drops the call's result.
     */
    interface CommentDeleteCallback extends ZDPortalCallback { void onCommentDeleted(); }
    interface CommunityAddCommentCallback extends ZDPortalCallback { void onTopicCommentAdded(CommunityTopicComment comment); }
    interface CommunityAddTopicCallback extends ZDPortalCallback { void onTopicAdded(CommunityTopic topic); }
    interface CommunityCategoryCallback extends ZDPortalCallback { void onCommunityCategoryDownloaded(CommunityCategory category); }
    interface CommunityCategoriesCallback extends ZDPortalCallback { void onCommunityCategoriesDownloaded(CommunityCategoriesList categoriesList); }
    interface CommunityFollowCallback extends ZDPortalCallback { void onFollowSuccess(); }
    interface CommunityMoveTopicCallback extends ZDPortalCallback { void onTopicMoved(); }
    /**
     * The comments arrive as a raw List, so the element type is not checked at compile time.
     */
    interface CommunityTopicCommentsCallback extends ZDPortalCallback { void onCommunityTopicCommentsDownloaded(List comments); }
    interface CommunityTopicDetailsCallback extends ZDPortalCallback { void onCommunityTopicDetailsDownloaded(CommunityTopic topic); }
    interface CommunityTopicsCallback extends ZDPortalCallback { void onCommunityTopicsDownloaded(DeskTopicsList topicsList); }
    interface CommunityUpdateCommentCallback extends ZDPortalCallback { void onTopicCommentUpdated(CommunityTopicComment comment); }
    interface CommunityUserCallback extends ZDPortalCallback { void onUserDownloaded(ASAPCommunityUser user); }
    interface CommunityVoteTopicCallback extends ZDPortalCallback { void onTopicVoted(); }
    /**
     * Guest tickets are sent with sendGuestAPI and signed-in tickets with sendAuthenticatedAPI,
     * and each answers on its own callback.
     */
    interface CreateGuestTicketCallback extends ZDPortalCallback { void onGuestTicketCreated(Ticket ticket); }
    interface CreateTicketCallback extends ZDPortalCallback { void onTicketCreated(Ticket ticket); }
    /**
     * Answers ZDPortalAPI.getDepartments, which is sent without sign-in.
     */
    interface DepartmensCallback extends ZDPortalCallback { void onDepartmentsDownloaded(DepartmentsList departmentsList); }
    /**
     * Takes an org.json JSONObject, whereas GlobalSearchCallback and TemplateDetailsCallback take
     * Gson's JsonObject; the two types are not interchangeable.
     */
    interface FieldsTranslatedValuesCallback extends ZDPortalCallback { void onFieldsTranslatedValuesDownloaded(JSONObject fieldPickListObject); }
    interface GameAchievementCallback extends ZDPortalCallback { void onGameAchievementDownloaded(ASAPGameAchievement achievement); }
    interface GlobalSearchCallback extends ZDPortalCallback { void onSearchCompleted(JsonObject responseJSON); }
    interface LayoutRulesCallback extends ZDPortalCallback { void onLayoutRulesDownloaded(LayoutRulesList layoutRulesList); }
    interface LayoutsCallback extends ZDPortalCallback { void onLayoutsDownloaded(Layouts layouts); }
    /**
     * Shared by getProductsList and searchProducts.
     */
    interface ProductsCallback extends ZDPortalCallback { void onProductsDownloaded(ProductsList productsList); }
    interface ScoreBoardCallback extends ZDPortalCallback { void onScoreBoardDownloaded(ASAPScoreBoards scoreBoards); }
    /**
     * Receives an ArrayList of TicketTemplate for the list; a single template's details come as
     * JSON through TemplateDetailsCallback.
     */
    interface TemplatesListCallback extends ZDPortalCallback { void onTemplatesListDownloaded(ArrayList<TicketTemplate> templates); }
    /**
     * getTemplateDetails converts the response to this JsonObject with Gson's toJsonTree on the
     * main thread.
     */
    interface TemplateDetailsCallback extends ZDPortalCallback { void onTemplateDetailsDownloaded(JsonObject template); }
    /**
     * Answers both addReply and getThreadDetails, each with a single TicketThread.
     */
    interface ThreadDetailsCallback extends ZDPortalCallback { void onThreadDetailsCallback(TicketThread thread); }
    /**
     * Receives getTicketConversation's answer, cast from the call's result to TicketConversation.
     */
    interface TicketConversationCallback extends ZDPortalCallback { void onTicketConversationDownloaded(TicketConversation conversation); }
    /**
     * addTicketComment casts its call's result to TicketComment before calling this.
     */
    interface TicketCommentCallback extends ZDPortalCallback { void onTicketComment(TicketComment comment); }
    /**
     * Shared by getTicketDetails and updateTicket, both of which receive a Ticket.
     */
    interface TicketDetailsCallback extends ZDPortalCallback { void onTicketDetailsCallback(Ticket ticket); }
    /**
     * getTicketFields and getTicketForm both pass featureFlags along and go out without sign-in.
     */
    interface TicketFieldsCallback extends ZDPortalCallback { void onTicketFieldsDownloaded(TicketFieldsList ticketFieldsList); }
    interface TicketFormCallback extends ZDPortalCallback { void onTicketFormDownloaded(TicketForm ticketForm); }
    /**
     * Shared by getTicketsList and searchTickets, both sent with sendAuthenticatedAPI.
     */
    interface TicketsCallback extends ZDPortalCallback { void onTicketsListDownloaded(TicketsList ticketsList); }
    interface UsersCallback extends ZDPortalCallback { void onUsersDownloaded(ASAPUsersList usersList); }
    /**
     * getValidationRules is sent without sign-in and casts its result to ValidationRulesList.
     */
    interface ValidationRulesCallback extends ZDPortalCallback { void onValidationRulesDownloaded(ValidationRulesList validationRulesList); }
    interface UserDetailsCallback extends ZDPortalCallback { void onUserDetailsSuccess(DeskUserProfile profile); }
    interface SetUserCallback extends ZDPortalCallback { void onUserSetSuccess(); }
    interface LogoutCallback extends ZDPortalCallback { void onLogoutSuccess(); }
    interface ASAPSyncCallback extends ZDPortalCallback { void onASAPSyncSuccess(); }
    interface WidgetsListCallback extends ZDPortalCallback { void onWidgetsListDownloaded(List<ASAPWidget> widgets); }
    interface HCPrefCallback extends ZDPortalCallback { void onHCPrefDownloaded(ZDPHCPreferences preferences); }
    interface PushRegisterCallback extends ZDPortalCallback { void onPushRegistered(); }
    interface InstallationIdCallback extends ZDPortalCallback { void onInstallationIdDownloaded(String installationId); }

    /**
     * Not a ZDPortalCallback: it has no onException and cannot be passed to onMain, whose type
     * must extend ZDPortalCallback; failure is reported through onTokenFetchFailed, with no
     * detail.
     */
    interface OAuthTokenCallback {
        void onTokenFetched(String accessToken);
        void onTokenFetchFailed();
    }
}
