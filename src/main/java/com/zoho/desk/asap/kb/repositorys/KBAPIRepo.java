package com.zoho.desk.asap.kb.repositorys;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.repositorys.KBAPIRepository;
import com.zoho.desk.asap.api.response.ArticleComment;
import com.zoho.desk.asap.api.response.ArticleCommentsList;
import com.zoho.desk.asap.api.response.KBArticle;
import com.zoho.desk.asap.api.response.KBArticlesList;
import com.zoho.desk.asap.api.response.KBCategoriesList;
import com.zoho.desk.asap.api.response.KBCategory;
import com.zoho.desk.asap.asap_community.repositorys.PortalCallbackDispatcher;
import com.zoho.desk.asap.kb.entities.KBArticleEntity;
import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy;
import com.zoho.desk.asap.kb.localdata.DeskKBDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The knowledge base screens' data: categories, a category's articles, an article's details and
 * votes, read through the SDK's KB API and handed back on the main thread as entities. List
 * callbacks get the list, whether more is still loading and whether another page exists.
 */
public class KBAPIRepo {

    public static final int PAGE_SIZE = 50;
    public static final Companion Companion = new Companion();
    private static KBAPIRepo instance;

    private final KBAPIRepository apiRepository;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final DeskKBDatabase kbDatabase;
    public final Gson gsonObj = new Gson();

    public KBAPIRepo(Context context) {
        this.apiRepository = KBAPIRepository.getInstance(context);
        this.kbDatabase = DeskKBDatabase.getInstance(context);
    }

    public static final class Companion {
        public KBAPIRepo getInstance(Context context) {
            synchronized (KBAPIRepo.class) {
                if (instance == null) {
                    instance = new KBAPIRepo(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
                return instance;
            }
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * The root categories, or (with a category id) the sections under that category as the
     * category tree holds them.
     */
    public void getCategories(final String categoryId, final boolean isRoot, final Function3 onSuccess, final Function1 onFailure) {
        if (!isRoot && categoryId != null) {
            apiRepository.getCategoryTree(new PortalCallbackDispatcher(this, categoryId, onSuccess, onFailure, 13), categoryId, new HashMap<>());
            return;
        }
        apiRepository.getCategories(new ZDPortalCallback.KBCategoriesCallback() {
            @Override
            public void onKBCategoriesDownloaded(KBCategoriesList categoriesList) {
                parseCategories(categoryId, null, categoriesList, (list, b1, b2) -> {
                    post(() -> onSuccess.invoke(list, b1, b2));
                    return kotlin.Unit.INSTANCE;
                }, exception -> {
                    post(() -> onFailure.invoke(exception));
                    return kotlin.Unit.INSTANCE;
                }, false, false);
            }

            @Override
            public void onException(ZDPortalException exception) {
                post(() -> onFailure.invoke(exception));
            }
        }, new HashMap<>());
    }

    /**
     * The categories of the list (the children of category, when one is given) as entities:
     * onSuccess gets them with the two flags, an empty list is the 104 no-data error.
     */
    public void parseCategories(String categoryId, KBCategory category, KBCategoriesList categoriesList, Function3 onSuccess, Function1 onFailure, boolean flag1, boolean flag2) {
        List<KBCategoryEntitiy> result = new ArrayList<>();
        if (categoriesList.getData() != null) {
            for (KBCategory child : categoriesList.getData()) {
                result.add(KBCategoryEntitiy.from(child));
            }
        }
        if (result.isEmpty()) {
            onFailure.invoke(new ZDPortalException(104, "No data"));
        } else {
            onSuccess.invoke(result, flag1, flag2);
        }
    }

    /**
     * One page of a category's articles (all articles without a category), starting at fromIdx
     * (1 is the first), newest or most viewed first when sortBy names that field.
     */
    public void getArticles(String categoryId, int fromIdx, String sortBy, final Function3 onSuccess, final Function1 onFailure) {
        getArticles(categoryId, fromIdx, PAGE_SIZE, sortBy, onSuccess, onFailure);
    }

    /** As above, with pages of the given size; a full page means there may be more. */
    public void getArticles(String categoryId, int fromIdx, final int limit, String sortBy, final Function3 onSuccess, final Function1 onFailure) {
        HashMap<String, String> params = new HashMap<>();
        if (sortBy != null) {
            params.put("sortBy", sortBy);
        }
        if (categoryId != null) {
            params.put("categoryId", categoryId);
        }
        params.put("from", String.valueOf(fromIdx));
        params.put("limit", String.valueOf(limit));
        apiRepository.getArticles(new ZDPortalCallback.ArticlesCallback() {
            @Override
            public void onArticlesDownloaded(KBArticlesList articlesList) {
                final List<KBArticleEntity> result = new ArrayList<>();
                for (KBArticle article : articlesList.getData()) {
                    result.add(KBArticleEntity.from(article));
                }
                post(() -> onSuccess.invoke(result, result.size() == limit, false));
            }

            @Override
            public void onException(ZDPortalException exception) {
                post(() -> onFailure.invoke(exception));
            }
        }, params);
    }

    /**
     * One page of the articles holding the search text (under a category when one is given);
     * the callback gets the list, whether another page exists, false and the text.
     */
    public void searchArticles(final String searchStr, String categoryId, int fromIdx, final Function4 onSuccess, final Function1 onFailure) {
        HashMap<String, String> params = new HashMap<>();
        params.put("searchStr", searchStr);
        if (categoryId != null) {
            params.put("categoryId", categoryId);
        }
        params.put("from", String.valueOf(fromIdx));
        params.put("limit", String.valueOf(PAGE_SIZE));
        apiRepository.searchArticles(new PortalCallbackDispatcher(this, onSuccess, searchStr, onFailure), params);
    }

    /** Sends the reader's feedback on the article. */
    public void postFeedback(String articleId, String locale, String message, final Function0 onSuccess, final Function1 onFailure) {
        JsonObject feedback = new JsonObject();
        feedback.addProperty("feedback", message);
        apiRepository.postArticleFeedback(new ZDPortalCallback.ArticleFeedbackCallback() {
            @Override
            public void onFeedbackPosted() {
                post(onSuccess::invoke);
            }

            @Override
            public void onException(ZDPortalException exception) {
                post(() -> onFailure.invoke(exception));
            }
        }, articleId, locale, feedback, new HashMap<>());
    }

    /** The article named by its permalink, with its content. */
    public void getArticleDetails(String permalink, String locale, final Function1 onSuccess, final Function1 onFailure) {
        HashMap<String, String> params = new HashMap<>();
        params.put("permalink", permalink);
        params.put("locale", locale);
        apiRepository.getArticleDetails(new ZDPortalCallback.ArticleDetailsCallback() {
            @Override
            public void onArticleDetailsDownloaded(KBArticle article) {
                KBArticleEntity entity = KBArticleEntity.from(article);
                post(() -> onSuccess.invoke(entity));
            }

            @Override
            public void onException(ZDPortalException exception) {
                post(() -> onFailure.invoke(exception));
            }
        }, params);
    }

    /** Records a like (voteType 1) or a dislike (0) of the article. */
    public void voteArticle(String articleId, String locale, int voteType, final Function0 onSuccess, final Function1 onFailure) {
        ZDPortalCallback.ArticleUpdateVoteCallback callback = new ZDPortalCallback.ArticleUpdateVoteCallback() {
            @Override
            public void onArticleVoted() {
                post(onSuccess::invoke);
            }

            @Override
            public void onException(ZDPortalException exception) {
                post(() -> onFailure.invoke(exception));
            }
        };
        if (voteType == 1) {
            apiRepository.likeArticle(callback, articleId, locale, new HashMap<>());
        } else {
            apiRepository.dislikeArticle(callback, articleId, locale, new HashMap<>());
        }
    }

    /**
     * The articles related to the article: those in the category given, or (without one) those
     * sharing its tags. onSuccess gets the portal's list.
     */
    public void getRelatedArticles(String articleId, String locale, String categoryId, final Function1 onSuccess, final Function1 onFailure) {
        HashMap<String, String> params = new HashMap<>();
        if (categoryId != null) {
            params.put("categoryId", categoryId);
        }
        apiRepository.getRelatedArticles(new ZDPortalCallback.ArticlesCallback() {
            @Override
            public void onArticlesDownloaded(KBArticlesList articlesList) {
                post(() -> onSuccess.invoke(articlesList));
            }

            @Override
            public void onException(ZDPortalException exception) {
                post(() -> onFailure.invoke(exception));
            }
        }, articleId, locale, params);
    }

    /** One page of the article's comments from fromIdx: the comments and whether a full page came. */
    public void getArticleComments(String articleId, String locale, int fromIdx, final Function2 onSuccess, final Function1 onFailure) {
        HashMap<String, String> params = new HashMap<>();
        params.put("from", String.valueOf(fromIdx));
        params.put("limit", String.valueOf(PAGE_SIZE));
        apiRepository.getArticleComments(new ZDPortalCallback.ArticleCommentsCallback() {
            @Override
            public void onCommentsDownloaded(ArticleCommentsList commentsList) {
                ArrayList<ArticleComment> comments = commentsList.getData() != null ? new ArrayList<>(commentsList.getData()) : new ArrayList<>();
                post(() -> onSuccess.invoke(comments, comments.size() == PAGE_SIZE));
            }

            @Override
            public void onException(ZDPortalException exception) {
                post(() -> onFailure.invoke(exception));
            }
        }, articleId, locale, params);
    }

    /** The article's attachments (a non-empty list), else onNone runs and the stored ones go. */
    public void getArticleAttachments(String articleId, String locale, final Function1 onSuccess, final Function0 onNone) {
        apiRepository.getArticleAttachments(new PortalCallbackDispatcher(onSuccess, this, articleId, onNone), articleId, locale, new HashMap<>());
    }

    /** One page of the articles carrying the tag: the list, whether another page exists and false. */
    public void getArticlesByTag(String tag, int fromIdx, final Function3 onSuccess, final Function1 onFailure) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tag", tag);
        params.put("from", String.valueOf(fromIdx));
        params.put("limit", String.valueOf(PAGE_SIZE));
        apiRepository.getArticlesByTag(new ZDPortalCallback.ArticlesCallback() {
            @Override
            public void onArticlesDownloaded(KBArticlesList articlesList) {
                final List<KBArticleEntity> result = new ArrayList<>();
                for (KBArticle article : articlesList.getData()) {
                    result.add(KBArticleEntity.from(article));
                }
                post(() -> onSuccess.invoke(result, result.size() == PAGE_SIZE, false));
            }

            @Override
            public void onException(ZDPortalException exception) {
                post(() -> onFailure.invoke(exception));
            }
        }, params);
    }
}
