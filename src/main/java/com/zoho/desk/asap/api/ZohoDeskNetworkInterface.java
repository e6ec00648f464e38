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
import com.zoho.desk.asap.api.response.ASAPUserStatistics;
import com.zoho.desk.asap.api.response.ASAPUsersList;
import com.zoho.desk.asap.api.response.ASAPWidget;
import com.zoho.desk.asap.api.response.ArticleCommentsList;
import com.zoho.desk.asap.api.response.CommunityCategoriesList;
import com.zoho.desk.asap.api.response.CommunityCategory;
import com.zoho.desk.asap.api.response.CommunityPreference;
import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.api.response.CommunityTopicComment;
import com.zoho.desk.asap.api.response.CommunityTopicComments;
import com.zoho.desk.asap.api.response.CommunityTrendsList;
import com.zoho.desk.asap.api.response.DepartmentsList;
import com.zoho.desk.asap.api.response.DeskTopicsList;
import com.zoho.desk.asap.api.response.DeskUserProfile;
import com.zoho.desk.asap.api.response.DeskUserProfileWrapper;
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
import com.zoho.desk.asap.api.response.TicketThreads;
import com.zoho.desk.asap.api.response.TicketsList;
import com.zoho.desk.asap.api.response.ValidationRulesList;
import com.zoho.desk.asap.api.response.ZDPHCPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Only getKBCategoryWithPermalink declares a path with a leading slash,
 * "/portal/api/kbCategories/categoryTreeByPermalink". Retrofit resolves a leading slash against
 * the host root, so this request drops any path segments of the base URL. Every other path here
 * has no leading slash and is appended to the base URL's path, which is why the base URL must end
 * in "/". Retrofit rejects a base URL without that trailing slash when the client is built.
 */
public interface ZohoDeskNetworkInterface {


    //////CommunityTopics API//////

    /**
      * networkInterFace method to get Community Topics.
      * @param queryParams GET parameters
      * @param oauthToken oauth token
      */
    @GET("communityTopics")
    Call<DeskTopicsList> getTopicsList(@QueryMap Map<String, String> queryParams, @Header("Authorization") String oauthToken);

    /** networkinterface method to Get Topics List by User */
    @GET("communityUsers/{userId}/topics")
    Call<DeskTopicsList> getTopicsListByUser(@Path("userId") String userId, @QueryMap Map<String, String> queryParams, @Header("Authorization") String oauth);

    /** networkInterface method to get Draft List */
    @GET("communityMyDraftedTopics")
    Call<DeskTopicsList> getDraftList(@QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method to get Most Discussed Topics */
    @GET("mostDiscussedCommunityTopics")
    Call<DeskTopicsList> getMostDiscussedTopics(@QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method to get Most Popular Topics */
    @GET("mostPopularCommunityTopics")
    Call<DeskTopicsList> getMostPopularTopics(@QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method to get all unreplied Community Topics */
    @GET("unrepliedCommunityTopics")
    Call<DeskTopicsList> getUnrepliedTopics(@QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method to get Topic details */
    @GET("communityTopics/{forumId}")
    Call<CommunityTopic> getTopicDetails(@Path("forumId") String topicId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method to get current User Followed Topics list */
    @GET("me/followedCommunityTopics")
    Call<DeskTopicsList> myFollowedTopics(@QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method for searching topics */
    @GET("communityTopics/search")
    Call<DeskTopicsList> searchTopics(@QueryMap Map<String, String> qString, @Header("Authorization") String oauth);
    
    /** networkinterface method to vote a topic */
    @POST("communityTopics/{topicId}/like")
    Call<ResponseBody> voteTopic(@Path("topicId") String topicId, @QueryMap Map<String, String> queryParams, @Header("Authorization") String oauth);

    /** networkInterFace method to unfollow a topic */
    @POST("communityTopics/{topicId}/unFollow")
    Call<ResponseBody> unFollowTopic(@Path("topicId") String topicId, @QueryMap Map<String, String> queryParams, @Header("Authorization") String oauth);

    /** networkInterFace method to follow a topic */
    @POST("communityTopics/{topicId}/follow")
    Call<ResponseBody> followTopic(@Path("topicId") String topicId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method to Get Topic details using Permalink */
    @GET("communityTopicByPermalink")
    Call<CommunityTopic> getTopicByPermaLink(@QueryMap Map<String, String> queryParams, @Header("Authorization") String oauthToken);

    /** networkInterFace method to Get Preference details */
    @GET("communityPreferences")
    Call<CommunityPreference> getCommunityPreferences(@QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method to move the Topic */
    @PUT("communityMyDraftedTopics/{topicId}/move")
    Call<ResponseBody> moveTopic(@Path("topicId") String topicId, @Body JsonObject topicBody, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method to delete the Topic */
    @DELETE("communityTopics/{topicId}")
    Call<ResponseBody> deleteTopic(@Path("topicId") String topicId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method to create topic */
    @POST("communityTopics")
    Call<CommunityTopic> addNewTopic(@Body JsonObject jsonObject, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method to update the topic or posts edit */
    @PUT("communityTopics/{topicId}")
    Call<CommunityTopic> updateTopic(@Path("topicId") String topicId, @Body JsonObject jsonObject, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    ////// Community Rank API//////
    /** networkInterFace method to get Top Contributor list */
    @GET("communityTopContributors")
    Call<ASAPUsersList> getTopContributors(@QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    ////// Community Users API//////
    /** networkInterFace method to get COmmunity User Details */
    @GET("users/{userId}")
    Call<ASAPCommunityUser> getUserDetails(@Path("userId") String userId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method to get TopicCommentTrend */
    @GET("communityUsers/{userId}/topicCommentTrend")
    Call<CommunityTrendsList> getTopicCommentTrend(@Path("userId") String userId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method to get Topic Comments LIst By User */
    @GET("communityUsers/{userId}/comments")
    Call<CommunityTopicComments> getTopicCommentsListByUser(@Path("userId") String userId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method to get User Statistics */
    @GET("communityUsers/{userId}/statistics")
    Call<ASAPUserStatistics> getUserStatistics(@Path("userId") String userId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkinterface method to Get user followed forums list */
    @GET("me/followedCommunityForums")
    Call<CommunityCategoriesList> getMyFollowedForums(@QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkinterface method to Get my followed community categories list */
    @GET("me/followedCommunityCategories")
    Call<CommunityCategoriesList> myFollowedCommunityCategories(@QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkinterface method to Get my followed community users list */
    @GET("me/followedCommunityUsers")
    Call<ASAPUsersList> myFollowedCommunityUsers(@QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkinterface method to Get Category followers */
    @GET("communityCategory/{categoryId}/followers")
    Call<ASAPUsersList> getCategoryFollowers(@Path("categoryId") String categoryId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkinterface method to follow a user */
    @POST("communityUsers/{userId}/follow")
    Call<ResponseBody> followUser(@Path("userId") String userId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkinterface method to unfollow a user */
    @POST("communityUsers/{userId}/unFollow")
    Call<ResponseBody> unFollowUser(@Path("userId") String userId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    ////// Community Attachments API//////
    /** networkInterFace method to Upload community Attachment */
    @Multipart
    @POST("communityAttachments")
    Call<ASAPAttachmentUploadResponse> uploadCommunityAttachment(@Part MultipartBody.Part file, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method to download Topic attachment */
    @GET("communityTopics/{topicId}/attachments/{attachId}/content")
    Call<ResponseBody> downloadTopicAttachment(@Path("topicId") String topicId, @Path("attachId") String attachId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method to download Topic Comment attachment */
    @GET("communityTopics/{topicId}/comments/{commentId}/attachments/{attachId}/content")
    Call<ResponseBody> downloadTopicCommentAttachment(@Path("topicId") String topicId, @Path("commentId") String commentId, @Path("attachId") String attachId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method to delete community attachment */
    @DELETE("communityAttachments/{attachId}")
    Call<ResponseBody> deleteCommunityAttachment(@Path("attachId") String attachId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    ////// Community Participants API//////

    /** networkInterFace method to get topic participants */
    @GET("communityTopics/{topicId}/participants")
    Call<ASAPUsersList> getTopicParticipants(@Path("topicId") String topicId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    //////  Community Comments//////

    /** networkInterFace method to create topic Comment */
    @POST("communityTopics/{topicId}/comments")
    Call<CommunityTopicComment> addCommunityComment(@Body JsonObject jsonObject, @Path("topicId") String topicId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method to update community topic comment */
    @PUT("communityTopics/{topicId}/comments/{commentId}")
    Call<CommunityTopicComment> editCommunityComment(@Body JsonObject jsonObject, @Path("topicId") String topicId, @Path("commentId") String commentId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method to delete topic comment */
    @DELETE("communityTopics/{topicId}/comments/{commentId}")
    Call<ResponseBody> deleteTopicComment(@Path("topicId") String topicId, @Path("commentId") String commentId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method to get community topic comments */
    @GET("communityTopics/{topicId}/comments")
    Call<List<CommunityTopicComment>> getTopicComments(@Path("topicId") String topicId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    //////  Community Comments Replies API//////

    /** networkInterFace method to add reply to comment */
    @POST("communityTopics/{topicId}/comments/{commentId}/replies")
    Call<CommunityTopicComment> addCommunityCommentReply(@Body JsonObject jsonObject, @Path("topicId") String topicId, @Path("commentId") String commentId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method to delete Topic comment reply */
    @DELETE("communityTopics/{topicId}/comments/{commentId}/replies/{replyId}")
    Call<ResponseBody> deleteTopicCommentReply(@Path("topicId") String topicId, @Path("commentId") String commentId, @Path("replyId") String replyId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method to edit community topic comment reply */
    @PUT("communityTopics/{topicId}/comments/{commentId}/replies/{replyId}")
    Call<CommunityTopicComment> editCommunityCommentReply(@Body JsonObject jsonObject, @Path("topicId") String topicId, @Path("commentId") String commentId, @Path("replyId") String replyId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    ////// Community Categories API//////
    /** networkinterface method to Get Community Categories List */
    @GET("communityCategory")
    Call<CommunityCategoriesList> getCommunityCategoriesList(@QueryMap Map<String, String> settings, @Header("Authorization") String oauth);

    /** networkinterface method to Get Community Category details */
    @GET("communityCategory/{categoryId}")
    Call<CommunityCategory> getSingleCommunityCategory(@Path("categoryId") String categoryId, @QueryMap Map<String, String> settings, @Header("Authorization") String oauth);

    /** networkInterFace method to Get Community Category details using Permalink */
    @GET("communityCategoryByPermalink")
    Call<CommunityCategory> getCommunityCategoryWithPermalink(@QueryMap Map<String, String> queryParams, @Header("Authorization") String oauthToken);

    /** networkinterface method to Follow a Community Category */
    @POST("communityCategory/{categoryId}/follow")
    Call<ResponseBody> followCategory(@Path("categoryId") String categoryId, @QueryMap Map<String, String> settings, @Header("Authorization") String oauth);

    /** networkinterface method to Un Follow a Community Category */
    @POST("communityCategory/{categoryId}/unFollow")
    Call<ResponseBody> unFollowCategory(@Path("categoryId") String categoryId, @QueryMap Map<String, String> settings, @Header("Authorization") String oauth);

    ////// Help Center API//////
    /** networkInterFace method to get Help Center preference */
    @GET("helpCenters/{hcId}")
    Call<ZDPHCPreferences> getHCPref(@Path("hcId") String hcId, @QueryMap Map<String, String> queryParams, @Header("Authorization") String oauthToken);
 
    ////// KB Root Categories API//////
    /** networkInterFace method to get Knowledge Base Root categories */
    @GET("kbRootCategories")
    Call<KBCategoriesList> getKRootCategories(@QueryMap Map<String, String> queryParams, @Header("Authorization") String oauthToken);

    /** networkinterface method to get knowledge base categories tree */
    @GET("kbRootCategories/{categId}/categoryTree")
    Call<KBCategory> getKBCategoriesTree(@Path("categId") String categId, @QueryMap Map<String, String> settings, @Header("Authorization") String oauth);
    
    ////// KB Categories API//////
    /** 
      * networkInterFace method to get Knowledge Base Categories details using Permalink 
      * @param queryParams GET parameters
      * @param oauthToken oauth token
      */
    @GET("/portal/api/kbCategories/categoryTreeByPermalink")
    Call<KBCategory> getKBCategoryWithPermalink(@QueryMap Map<String, String> queryParams, @Header("Authorization") String oauthToken);
    
    ////// Knowledge Base Articles API//////
    /** networkInterFace method to get Knowledgebase Article Details */
    @GET("kbArticles/{id}/locale/{locale_id}")
    Call<KBArticle> getArticleDetails(@Path("id") String id, @Path("locale_id") String locale_id, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);
    
    /** networkInterFace method to get Knowledgebase Article Details using Permalink */
    @GET("kbArticles/articleByPermalink")
    Call<KBArticle> getArticleDetailsWithPermalink(@QueryMap Map<String, String> qString, @Header("Authorization") String oauth);
    
    /** networkinterface method to get Knowledgebase Articles list */
    @GET("kbArticles")
    Call<KBArticlesList> getKBArticles(@QueryMap Map<String, String> queryParams, @Header("Authorization") String oauthToken);
    
    /** networkinterface method to get Knowledgebase article search */
    @GET("kbArticles/search")
    Call<KBArticlesList> searchArticles(@QueryMap Map<String, String> queryParams, @Header("isKeywordMetricsNeeded") boolean isKeywordMetricsNeeded, @Header("Authorization") String oauth);
    
    /** networkinterface method to get relevant articles for a topic */
    @GET("communityTopics/{topicId}/relatedArticles")
    Call<KBArticlesList> getRelatedArticlesWithTopicId(@Path("topicId") String topicId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkinterface method to vote a article */
    @POST("kbArticles/{solutionId}/locale/{locale_id}/like")
    Call<ResponseBody> likeArticle(@Path("solutionId") String solutionId, @Path("locale_id") String locale_id, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkinterface method to dislike a article */
    @POST("kbArticles/{solutionId}/locale/{locale_id}/dislike")
    Call<ResponseBody> dislikeArticle(@Path("solutionId") String solutionId, @Path("locale_id") String locale_id, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkinterface method to give feedback of a article */
    @POST("kbArticles/{solutionId}/locale/{locale_id}/feedbacks")
    Call<ResponseBody> articleFeedback(@Path("solutionId") String solutionId, @Path("locale_id") String locale_id, @Body JsonObject json, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    ////// Knowledge Base Articles Attachment API//////
    /** networkInterFace method to get Knowledgebase Article Attachments */
    @GET("kbArticles/{id}/locale/{locale_id}/attachments")
    Call<ASAPAttachmentsList> getArticleAttachments(@Path("id") String id, @Path("locale_id") String locale_id, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method to get Knowledgebase Article Attachment */
    @GET("kbArticles/{solutionId}/locale/{locale_id}/attachments/{attachId}/content")
    Call<ResponseBody> downloadArticleAttachment(@Path("solutionId") String solutionId, @Path("locale_id") String locale_id, @Path("attachId") String attachId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    ///// Article Comment API//////
    /** networkInterFace method to get Knowledgebase Article Comments */
    @GET("kbArticles/{id}/locale/{locale_id}/comments")
    Call<ArticleCommentsList> getArticleComments(@Path("id") String id, @Path("locale_id") String locale_id, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method to get prev and next articles */
    @GET("kbArticles/{articleId}/locale/{locale_id}/previousNextArticles")
    Call<KBPrevNextArticlesList> getPrevNextArticles(@Path("articleId") String articleId, @Path("locale_id") String locale_id, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);
    
    /** networkInterFace method to get Related articles */
    @GET("kbArticles/{articleId}/locale/{locale_id}/relatedArticles")
    Call<KBArticlesList> getRelatedArticles(@Path("articleId") String articleId, @Path("locale_id") String locale_id, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    
    ////// Captcha of Community API//////
    /** networkinterface method to Get audio captcha */
    @GET("generateAudioCaptcha")
    Call<ASAPAudioCaptcha> generateAudioCaptcha(@QueryMap Map<String, String> settings);

    /** networkinterface method to Get image Captcha */
    @GET("generateImageCaptcha")
    Call<ASAPImageCaptcha> generateImageCaptcha(@QueryMap Map<String, String> settings);
    
    ////// Configuration API//////
    /** networkinterface method to Get Departments */
    @GET("departments")
    Call<DepartmentsList> getDepartments(@QueryMap Map<String, String> settings, @Header("Authorization") String oauth);

     /** networkinterface method to Get Accounts */
    @GET("accounts")
    Call<ASAPAccounts> getAccounts(@QueryMap Map<String, String> settings, @Header("Authorization") String oauth);

    /** networkinterface method to Get Contacts */
    @GET("contactsByIds")
    Call<ASAPContacts> getContactsByIds(@QueryMap Map<String, String> settings, @Header("Authorization") String oauth);

    /** networkinterface method to Get Contact */
    @GET("contacts/email/{emailId}")
    Call<ASAPContact> getContactByEmail(@Path("emailId") String emailId, @QueryMap Map<String, String> settings, @Header("Authorization") String oauth);

    /** networkinterface method to Create Contact */
    @POST("contacts")
    Call<ASAPContact> createContact(@Body JsonObject jsonObject, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkinterface method to Search Contacts by Account */
    @GET("contacts/searchByAccount")
    Call<ASAPContacts> searchContactsByAccount(@QueryMap Map<String, String> qString, @Header("Authorization") String oauth);
    
    ////// Attachments API//////
    /** networkinterface method to Upload Attachment */
    @Multipart
    @POST("uploads")
    Call<ASAPAttachmentUploadResponse> uploadAttachment(@Part MultipartBody.Part file, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkinterface method to Delete Attachment */
    @DELETE("uploads/{attachId}")
    Call<ResponseBody> deleteAttachment(@Path("attachId") String attachId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);
    
    ////// Tickets API//////
    /** networkinterface method to Get Ticket form */
    @GET("ticketForm")
    Call<TicketForm> getTicketForm(@QueryMap Map<String, String> qString, @Header("Authorization") String oauth, @Header("featureFlags") String featureFlags);

    /** networkinterface method to Get Ticket fields */
    @GET("ticketsFields")
    Call<TicketFieldsList> getTicketFields(@QueryMap Map<String, String> qString, @Header("Authorization") String oauth, @Header("featureFlags") String featureFlags);

    /** networkinterface method to Get translated values of Ticket fields */
    @GET("translatedValues")
    Call<JsonObject> getTicketFieldsTranslatedValues(@QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkinterface method to Get Validation Rules */
    @GET("validationRules")
    Call<ValidationRulesList> getValidationRules(@QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkinterface method to Get Ticket list */
    @GET("tickets")
    Call<TicketsList> getTicketsList(@QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkinterface method to Search Tickets */
    @GET("tickets/search")
    Call<TicketsList> searchTickets(@QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkinterface method to Create Ticket for SignIn User */
    @POST("tickets")
    Call<Ticket> createTicket(@Body JsonObject jsonObject, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkinterface method to Create Ticket for Guest User */
    @POST("addTickets")
    Call<Ticket> addGuestTicket(@Body JsonObject jsonObject, @QueryMap Map<String, String> qString);

    /** networkinterface method to Compose Ticket */
    @POST("composetickets")
    Call<Ticket> composeTicket(@Body JsonObject jsonObject, @QueryMap Map<String, String> qString);

    /** networkinterface method to Update Ticket details */
    @PUT("tickets/{ticketId}")
    Call<Ticket> updateTicket(@Body JsonObject jsonObject, @Path("ticketId") String ticketid, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkinterface method to Get Ticket details */
    @GET("tickets/{ticketId}")
    Call<Ticket> getTicketDetails(@Path("ticketId") String ticketId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkinterface method to get Ticket Attachment list */
    @GET("tickets/{id}/attachments")
    Call<ASAPAttachmentsList> getTicketAttachments(@Path("id") String ticketId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkinterface method to Download Ticket attachment */
    @GET("tickets/{ticketId}/attachments/{attachId}/content")
    Call<ResponseBody> downloadTicketAttachment(@Path("ticketId") String ticketId, @Path("attachId") String attachId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    ////// User Profile API//////
    /** networkinterface method to Get Profile information */
    @GET("me")
    Call<DeskUserProfile> getProfileDetails(@QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkinterface method to Update Profile information */
    @PUT("me")
    Call<DeskUserProfile> updateProfileInfo(@Body JsonObject jsonObject, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkinterface method to Get Profile information wrapper */
    @POST("me")
    Call<DeskUserProfileWrapper> getProfileInfo(@QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    ////// Layout API//////
    /** networkinterface method for getting layouts list */
    @GET("myLayouts")
    Call<Layouts> getLayouts(@QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    ////// Products API//////
    /** networkinterface method for Getting the list of products */
    @GET("products")
    Call<ProductsList> getProducts(@QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkinterface method for Searching Products */
    @GET("products/search")
    Call<ProductsList> searchProducts(@QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    ////// Ticket Comments API//////
    /** networkinterface method to get or fetch Ticket comment conversations */
    @GET("tickets/{ticketId}/conversations")
    Call<TicketConversation> getTicketConversations(@Path("ticketId") String ticketId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth, @Header("skipPlainTextConversion") boolean skipPlainTextConversion);

    /** networkinterface method to Download Ticket comment attachment */
    @GET("tickets/{ticketId}/comments/{commentId}/attachments/{attachId}/content")
    Call<ResponseBody> downloadTicketCommentAttachment(@Path("ticketId") String ticketId, @Path("commentId") String commentId, @Path("attachId") String attachId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    ////// Ticket threads API//////

    /** networkInterFace method to reply to ticket */
    @POST("tickets/{ticketId}/threads")
    Call<TicketThread> ticketReply(@Body JsonObject jsonObject, @Path("ticketId") String ticketId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method to get ticket threads */
    @GET("tickets/{ticketId}/threads")
    Call<TicketThreads> getThreads(@Path("ticketId") String ticketId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method to get ticket threads details */
    @GET("tickets/{ticketId}/threads/{threadId}")
    Call<TicketThread> getThreadDetails(@Path("ticketId") String ticketId, @Path("threadId") String threadId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method to update a ticket thread */
    @PUT("tickets/{ticketId}/threads/{threadId}")
    Call<TicketThread> updateThread(@Body JsonObject jsonObject, @Path("ticketId") String ticketId, @Path("threadId") String threadId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method to download Ticket thread attachment */
    @GET("tickets/{ticketId}/threads/{threadId}/attachments/{attachId}/content")
    Call<ResponseBody> downloadTicketThreadAttachment(@Path("ticketId") String ticketId, @Path("threadId") String threadId, @Path("attachId") String attachId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkinterface method to Update a comment */
    @PUT("tickets/{ticketId}/comments/{commentId}")
    Call<TicketComment> updateTicketComment(@Body JsonObject jsonObject, @Path("ticketId") String ticketid, @Path("commentId") String commentId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth, @Header("skipPlainTextConversion") boolean skipPlainTextConversion);

    /** networkInterFace method to add comment to a ticket */
    @POST("tickets/{ticketId}/comments")
    Call<TicketComment> addTicketComment(@Body JsonObject jsonObject, @Path("ticketId") String ticketId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth, @Header("skipPlainTextConversion") boolean skipPlainTextConversion);

    /** networkinterface method to delete a ticket comment */
    @DELETE("tickets/{ticketId}/comments/{commentId}")
    Call<ResponseBody> deleteTicketComment(@Path("ticketId") String ticketId, @Path("commentId") String commentId, @QueryMap Map<String, String> queryParams, @Header("Authorization") String oauth);

    ////// Rules API//////
    /** networkinterface method to Get Rules list */
    @GET("layoutRules")
    Call<LayoutRulesList> getLayoutRules(@QueryMap Map<String, String> qString, @Header("Authorization") String oauth);
    
    ////// Global Search API//////
    /** networkinterface method to search */
    @GET("search")
    Call<JsonObject> globalSearch(@QueryMap Map<String, String> qString, @Header("Authorization") String oauth);


    ////// Ticket Resolution API//////
    /** networkInterFace method to get the resolution for the ticket */
    @GET("tickets/{ticketId}/resolution")
    Call<TicketResolution> getTicketResolution(@Path("ticketId") String ticketId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    ////// Ticket Count API//////
    /** networkInterFace method to get the ticket count by field values */
    @GET("ticketsCountByFieldValues")
    Call<JsonObject> getTicketsCountByFieldValues(@QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    ////// Ticket Template API//////
    /** networkInterFace method to get Ticket Template */
    @GET("ticketTemplates/{templateId}")
    Call<HashMap<String,Object>> getTicketTemplateDetails(@Path("templateId") String templateId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method to get Ticket Templates */
    @GET("ticketTemplates")
    Call<ArrayList<TicketTemplate>> getTicketTemplates(@QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    ////// Feed Notification API//////
    /** networkInterFace method to Register User */
    @POST("feed/register")
    Call<ResponseBody> register(@QueryMap Map<String, String> qString, @Header("isRegister") boolean isRegister, @Header("Authorization") String oauth);

    /** networkInterFace method to get Installation ID */
    @GET("feed/installationId")
    Call<HashMap> getInsId(@QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method to Unregister User */
    @DELETE("feed/register")
    Call<ResponseBody> unregister(@QueryMap Map<String, String> qString, @Header("isRegister") boolean isRegister, @Header("Authorization") String oauth);

    ////// Badges API//////
    /** networkInterFace method to get user badges list */
    @GET("users/{userId}/badges")
    Call<ASAPBadges> getUserBadges(@Path("userId") String userId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    ////// GameAchievement API//////
    /** networkInterFace method to get User GameAchievement */
    @GET("users/{userId}/gameAchievements")
    Call<ASAPGameAchievement> getUserGameAchievements(@Path("userId") String userId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method to get User Widgets list */
    @GET("web/inapp/{appId}/mappedWidgets")
    Call<List<ASAPWidget>> getWidgetsList(@Path("appId") String appId, @QueryMap Map<String, String> qString);

    ////// GameScoreBoard API//////
    /** networkInterFace method to getGame Score Board */
    @GET("users/{userId}/scoreBoard")
    Call<ASAPScoreBoards> getScoreBoard(@Path("userId") String userId, @QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

    /** networkInterFace method to Get Tag Based Articles */
    @GET("kbArticles/searchByTag")
    Call<KBArticlesList> articlesSearchByTag(@QueryMap Map<String, String> qString, @Header("Authorization") String oauth);

}
