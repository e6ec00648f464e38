/*
 * Provides the entry points for knowledge base calls, and each method wraps its arguments in a
 * request object and passes it to sendAPI. Some methods use a dedicated request class. Others use
 * a ZDPortalTicketsAPI.PortalCall built from two lambdas: one creates the network call from the
 * options and a second value that PortalCall supplies, and the other casts the reply and hands it
 * to the callback. One shared instance is reached through getInstance.
 */
package com.zoho.desk.asap.api.repositorys;

import android.content.Context;

import com.google.gson.JsonObject;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalTicketsAPI;
import com.zoho.desk.asap.api.response.ASAPAttachmentsList;
import com.zoho.desk.asap.api.response.KBArticlesList;
import com.zoho.desk.asap.api.response.KBCategory;

import java.util.HashMap;

/**
 * Knowledge base requests: root categories, articles, article details, votes, neighbours and
 * comments. Reading the knowledge base needs no sign-in.
 */
public class KBAPIRepository extends DeskBaseAPIRepository {

    /**
     * Created on first use; once set, the same object is returned by every later getInstance call.
     */
    public static KBAPIRepository kbInstance;

    public KBAPIRepository(Context context) {
        super(context);
    }

    /**
     * The context of the first call builds the instance, and contexts passed on later calls are
     * ignored.
     */
    public static KBAPIRepository getInstance(Context context) {
        if (kbInstance == null) {
            kbInstance = new KBAPIRepository(context);
        }
        return kbInstance;
    }

    public void getCategories(ZDPortalCallback.KBCategoriesCallback categoriesCallback, HashMap<String, String> customParams) {
        // The same callback fills both the view slot and the result slot of the request.
        sendAPI(new KBCategoriesRequest(this, customParams, categoriesCallback, categoriesCallback));
    }

    /** The category with its sections (child), as its category tree holds them. */
    public void getCategoryTree(ZDPortalCallback.KBCategoryCallback categoryCallback, String categoryId, HashMap<String, String> customParams) {
        // The lambdas run later inside PortalCall, with categoryId captured here, and the reply is
        // cast to KBCategory before it reaches the callback.
        sendAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, categoryCallback,
                (options, auth) -> networkInterface.getKBCategoriesTree(categoryId, options, auth),
                response -> categoryCallback.onKBCategoryDownloaded((KBCategory) response)));
    }

    public void getArticles(ZDPortalCallback.ArticlesCallback articlesCallback, HashMap<String, String> customParams) {
        // No argument other than customParams narrows the list, so any filtering has to come from
        // that map.
        sendAPI(new KBArticlesRequest(this, customParams, articlesCallback, articlesCallback));
    }

    /**
     * The article is named by its permalink in customParams.
     */
    public void getArticleDetails(ZDPortalCallback.ArticleDetailsCallback detailsCallback, HashMap<String, String> customParams) {
        sendAPI(new ArticleDetailsRequest(this, customParams, detailsCallback, detailsCallback));
    }

    /** Articles whose title or content holds the searchStr of customParams. */
    public void searchArticles(ZDPortalCallback.ArticlesCallback articlesCallback, HashMap<String, String> customParams) {
        sendAPI(new SearchArticlesRequest(this, customParams, articlesCallback, articlesCallback));
    }

    public void postArticleFeedback(ZDPortalCallback.ArticleFeedbackCallback feedbackCallback, String articleId, String locale, JsonObject feedback, HashMap<String, String> customParams) {
        // articleId, locale and the feedback JSON are handed to the request as given, and the same
        // callback serves as both view and result callback.
        sendAPI(new ArticleFeedbackRequest(this, customParams, feedbackCallback, articleId, locale, feedback, feedbackCallback));
    }

    public void likeArticle(ZDPortalCallback.ArticleUpdateVoteCallback voteCallback, String articleId, String locale, HashMap<String, String> customParams) {
        // Like and dislike differ only in the request class. Both report through an
        // ArticleUpdateVoteCallback, so one callback type serves either vote.
        sendAPI(new LikeArticleRequest(this, customParams, voteCallback, articleId, locale, voteCallback));
    }

    public void dislikeArticle(ZDPortalCallback.ArticleUpdateVoteCallback voteCallback, String articleId, String locale, HashMap<String, String> customParams) {
        sendAPI(new DislikeArticleRequest(this, customParams, voteCallback, articleId, locale, voteCallback));
    }

    public void getPrevNextArticles(ZDPortalCallback.KBPrevNextArticlesCallback prevNextCallback, String articleId, String locale, HashMap<String, String> customParams) {
        sendAPI(new PrevNextArticlesRequest(this, customParams, prevNextCallback, articleId, locale, prevNextCallback));
    }

    public void getArticleComments(ZDPortalCallback.ArticleCommentsCallback commentsCallback, String articleId, String locale, HashMap<String, String> customParams) {
        sendAPI(new ArticleCommentsRequest(this, customParams, commentsCallback, articleId, locale, commentsCallback));
    }

    /** The articles related to the article (in customParams' categoryId, or sharing its tags). */
    public void getRelatedArticles(ZDPortalCallback.ArticlesCallback articlesCallback, String articleId, String locale, HashMap<String, String> customParams) {
        // Takes the article id and locale as arguments to the network call and reuses
        // ArticlesCallback, so results arrive through onArticlesDownloaded like the other article
        // list calls here.
        sendAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, articlesCallback,
                (options, auth) -> networkInterface.getRelatedArticles(articleId, locale, options, auth),
                response -> articlesCallback.onArticlesDownloaded((KBArticlesList) response)));
    }

    public void getArticleAttachments(ZDPortalCallback.AttachmentsCallback attachmentsCallback, String articleId, String locale, HashMap<String, String> customParams) {
        // The reply is cast to ASAPAttachmentsList before onAttachmentsDownloaded, and a value of
        // another type would throw at the cast.
        sendAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, attachmentsCallback,
                (options, auth) -> networkInterface.getArticleAttachments(articleId, locale, options, auth),
                response -> attachmentsCallback.onAttachmentsDownloaded((ASAPAttachmentsList) response)));
    }

    /** The articles carrying customParams' tag. */
    public void getArticlesByTag(ZDPortalCallback.ArticlesCallback articlesCallback, HashMap<String, String> customParams) {
        // articlesSearchByTag receives only the two values PortalCall supplies and no id of its
        // own, so the tag can reach it only through customParams.
        sendAPI(new ZDPortalTicketsAPI.PortalCall(this, customParams, articlesCallback,
                (options, auth) -> networkInterface.articlesSearchByTag(options, auth),
                response -> articlesCallback.onArticlesDownloaded((KBArticlesList) response)));
    }
}
