/*
 * Shows one knowledge base article and reads its answer aloud on request. getZPlatformHeaderData
 * drives the load: once the article arrives it becomes the binder's state, the attachments are
 * fetched, and the content, vote counts, related articles and tags are pushed through the detail
 * UI handler. bindContainer attaches the same list bridges whenever the platform builds the
 * container, so the lists end up bound whichever of the two runs first. Votes go to the portal,
 * updateVoteCountInUI raises the shown counts locally, and comments open on their own screen with
 * the article's id and locale.
 */
package com.zoho.desk.asap.kb.databinders;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;

import com.zoho.desk.asap.api.response.ASAPAttachment;
import com.zoho.desk.asap.common.databinders.ZDPortalAttachmentsBridge;
import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder;
import com.zoho.desk.asap.common.utils.ZDPCommonConstants;
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData;
import com.zoho.desk.asap.kb.entities.KBArticleBaseEntity;
import com.zoho.desk.asap.kb.entities.KBArticleEntity;
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo;
import com.zoho.desk.asap.kb.utils.KBSettingsHolder;
import com.zoho.desk.asap.kb.utils.RelatedArticleScope;
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * An article: its title and content read from the portal, and its like and dislike votes.
 */
public class ArticleDetailsBinder extends ZDPortalDetailsBinder {

    public final KBAPIRepo kbRepository;
    /**
     * Null until the article loads; until then doPerform acts on nothing beyond its superclass
     * call.
     */
    public KBArticleBaseEntity articleData;
    private ZPlatformContentPatternData currentContentData;
    /**
     * Taken from the bundle, then replaced by the id the portal returns, because the article may
     * have been opened by permalink.
     */
    public String articleId;
    private String permalink;
    public String articleLocale;
    private String articleTitle;
    /**
     * The container's views as last bound. It stays empty until bindContainer runs, so
     * showRelatedArticles finds the list view only once the container exists.
     */
    private ArrayList<ZPlatformViewData> containerItems = new ArrayList<>();
    private RelatedArticlesBinder relatedArticlesBinder;
    private ArticleTagChipBinder tagsBinder;
    private ZDPortalAttachmentsBridge attachmentsBridge;
    /**
     * Whether the last attachment list had entries; bindContainer reads it to hide or show the
     * attachments view.
     */
    private boolean hasAttachments;
    public ArrayList<ASAPAttachment> attachmentsList;
    /**
     * Read from the bundle and passed on to the related articles list.
     */
    private boolean hideSideMenu;

    public ArticleDetailsBinder(Context context) {
        super(context, ZDPCommonConstants.Companion.getKB_ID());
        this.kbRepository = KBAPIRepo.Companion.getInstance(context);
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnDetailUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        if (bundle != null) {
            articleId = bundle.getString("articleId");
            // Without a permalink, the id serves as the key the article is fetched by.
            permalink = bundle.getString("permalink", articleId);
            articleLocale = bundle.getString("locale");
            hideSideMenu = bundle.getBoolean("isHideSideMenu");
            articleTitle = bundle.getString("articleTitle");
        }
        // With no locale in the bundle, the device language is used, e.g. "en" on an English
        // device, for the fetch, the votes and the comments.
        if (articleLocale == null) {
            articleLocale = Locale.getDefault().getLanguage();
        }
        onSuccess.invoke();
    }

    @Override
    public ArrayList<ZPlatformViewData> bindTopNavigation(ArrayList<ZPlatformViewData> items) {
        super.bindTopNavigation(items);
        for (ZPlatformViewData item : items) {
            // The title passed in shows here until the loaded article's title replaces it in
            // showContent.
            if (item.getKey().equals("zpScreenTitle") && articleTitle != null) {
                item.setData(articleTitle, null);
            }
        }
        return items;
    }

    @Override
    public void getZPlatformHeaderData(Function1 onHeaderSuccess, Function1 onFail) {
        // The article is fetched by permalink. On success the entity becomes the binder's state
        // before any later step runs, because the attachment fetch, the show steps and the votes
        // all read articleId, articleData or the entity.
        kbRepository.getArticleDetails(permalink, articleLocale, article -> {
            KBArticleEntity entity = (KBArticleEntity) article;
            articleData = entity;
            articleId = entity.getId();
            articleTitle = entity.getTitle();
            currentContentData = new ZPlatformContentPatternData(entity.getId(), entity, null, null);
            // Attachments are fetched with the article's real id. onHeaderSuccess is handed to
            // both attachment handlers and is not called here directly.
            kbRepository.getArticleAttachments(entity.getId(), articleLocale, new AttachmentDataHandler(this, onHeaderSuccess::invoke),
                    new ContentDataSupplier(this, onHeaderSuccess));
            showContent(entity);
            showRelatedArticles(entity);
            showTags(entity);
            // The answer, or "" when it is missing, is the text that text to speech reads.
            initTextToSpeech(entity.getAnswer() != null ? entity.getAnswer() : "", getUiHandler());
            return Unit.INSTANCE;
        }, new ArticleDetailsFailureHandler(this, onFail));
    }

    private void showContent(KBArticleEntity article) {
        ZPlatformOnDetailUIHandler uiHandler = getUiHandler();
        // Without a UI handler nothing is shown, the vote counts included.
        if (uiHandler == null) {
            return;
        }
        uiHandler.updateHeaderItemUI(new ZPlatformViewData("zpScreenTitle").setData(article.getTitle(), null));
        String answer = article.getAnswer() != null ? article.getAnswer() : "";
        // The answer's HTML is shown as trimmed plain text.
        uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container,
                new ZPlatformViewData("zpArticleContent").setData(Html.fromHtml(answer, Html.FROM_HTML_MODE_COMPACT).toString().trim(), null));
        showVoteCount();
    }

    /**
     * Lists the related articles inside the screen: from the article's section or root category as
     * the knowledge base settings say, else those sharing its tags.
     */
    private void showRelatedArticles(KBArticleEntity article) {
        KBSettingsHolder settings = KBSettingsHolder.instance;
        RelatedArticleScope preference = settings != null && settings.config != null ? settings.config.getRelatedArticlePreference() : null;
        // The table turns the preference into a case number: 1 picks the article's section
        // (categoryId), 2 picks its root category, and any other value, or no preference at all,
        // passes null.
        int scope = preference != null ? RelatedArticleScopeIndex.SCOPE_SWITCH_MAP[preference.ordinal()] : 0;
        String categoryId = scope == 1 ? article.getCategoryId() : scope == 2 ? article.getRootCategoryId() : null;
        relatedArticlesBinder = new RelatedArticlesBinder(getContext(), article.getId(), articleLocale, hideSideMenu, categoryId,
                new ArticleTogglePlaybackAction(this), new RelatedArticleViewUpdater(this, containerItems));
        ZPlatformOnDetailUIHandler uiHandler = getUiHandler();
        // This reaches the list view only after bindContainer has stored the container's items;
        // before that, bindContainer itself attaches this binder.
        for (ZPlatformViewData item : containerItems) {
            if (item.getKey().equals("zpRelatedArticleList") && uiHandler != null) {
                uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, item.setListDataBridge(relatedArticlesBinder));
            }
        }
    }

    /** The article's tags as chips; a tag opens the articles carrying it. */
    private void showTags(KBArticleEntity article) {
        tagsBinder = new ArticleTagChipBinder(getContext(), article.getCategoryId(), article.getTags());
        // The tags view shows only when the article has at least one tag.
        showInContainer("zpArticleTagsView", "zpArticleTagList", tagsBinder, article.getTags() != null && !article.getTags().isEmpty());
    }

    /** The article's attachments, listed inside it. */
    public void setAttachmentData(ArrayList<ZDPortalAttachmentData> attachmentData) {
        // An empty list still gets a bridge, but its view stays hidden.
        attachmentsBridge = new ZDPortalAttachmentsBridge(getContext(), attachmentData, getNavHandler());
        hasAttachments = !attachmentData.isEmpty();
        showInContainer("zpArticleAttachmentsView", "zpArticleAttachmentList", attachmentsBridge, !attachmentData.isEmpty());
    }

    private void showInContainer(String holderKey, String listKey, ZPlatformListDataBridge bridge, boolean show) {
        ZPlatformOnDetailUIHandler uiHandler = getUiHandler();
        if (uiHandler != null) {
            // The holder's visibility is set first and then the list gets its bridge. With no UI
            // handler both are skipped, and bindContainer applies them when the container is
            // bound.
            uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, new ZPlatformViewData(holderKey).setHide(!show));
            uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, new ZPlatformViewData(listKey).setListDataBridge(bridge));
        }
    }

    @Override
    public ArrayList<ZPlatformViewData> bindContainer(ArrayList<ZPlatformViewData> items) {
        // Kept so that later asynchronous steps can update the list views of this same container.
        containerItems = items;
        bindTextToSpeechViews(items);
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpRelatedArticleView")) {
                // The related articles view stays hidden until its binder exists and holds rows.
                item.setHide(relatedArticlesBinder == null || relatedArticlesBinder.getCurrentListData().isEmpty());
            } else if (item.getKey().equals("zpRelatedArticleList")) {
                item.setListDataBridge(relatedArticlesBinder);
            } else if (item.getKey().equals("zpArticleTagsView")) {
                item.setHide(tagsBinder == null || tagsBinder.getTags().isEmpty());
            } else if (item.getKey().equals("zpArticleTagList")) {
                item.setListDataBridge(tagsBinder);
            } else if (item.getKey().equals("zpArticleAttachmentsView")) {
                item.setHide(attachmentsBridge == null || !hasAttachments);
            } else if (item.getKey().equals("zpArticleAttachmentList")) {
                item.setListDataBridge(attachmentsBridge);
            }
        }
        return items;
    }

    /**
     * Each count is shown as text, and the number itself is also passed as the view's data.
     */
    private void showVoteCount() {
        ZPlatformOnDetailUIHandler uiHandler = getUiHandler();
        if (uiHandler != null && articleData != null) {
            uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container,
                    new ZPlatformViewData("zpLikeCount").setData(String.valueOf(articleData.getLikeCount()), articleData.getLikeCount()));
            uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container,
                    new ZPlatformViewData("zpDislikeCount").setData(String.valueOf(articleData.getDislikeCount()), articleData.getDislikeCount()));
        }
    }

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        super.doPerform(action, data);
        // Nothing more happens until the article has loaded, because every action below needs its
        // id or its data.
        if (articleData == null) {
            return;
        }
        if (action.equals("zpListen")) {
            // When the listen button is displayed it starts reading; otherwise the action goes to
            // the playback toggle.
            if (getListenButtonDisplayed()) {
                startTextToSpeech(getUiHandler());
            } else {
                new ArticleTogglePlaybackAction(this).invoke();
            }
        } else if (action.equals("zpViewComments") && getNavHandler() != null) {
            // The comments screen gets articleId and locale from getBundle.
            getNavHandler().startNavigation(ZPlatformNavigationData.Companion.invoke().add()
                    .setNavigationKey("articleCommentsScreen").passData(getBundle(action)).build());
        } else if (action.equals("zpThumpsUp")) {
            // The vote type is 1 for a like and 0 for a dislike, the same numbers that
            // updateVoteCountInUI reads.
            kbRepository.voteArticle(articleData.getId(), articleLocale, 1, new VoteCountUpdater(this, 1), new ErrorToastHandler(this));
        } else if (action.equals("zpThumpsDown")) {
            kbRepository.voteArticle(articleData.getId(), articleLocale, 0, new VoteCountUpdater(this, 0), new ErrorToastHandler(this));
        }
    }

    /** Counts the vote (1 a like, else a dislike) the portal has recorded and shows the counts. */
    public void updateVoteCountInUI(int voteType) {
        if (articleData == null) {
            return;
        }
        // Any type other than 1 counts as a dislike. For example, 4 likes become 5 after a like,
        // with no refetch from the portal.
        if (voteType == 1) {
            articleData.setLikeCount(articleData.getLikeCount() + 1);
        } else {
            articleData.setDislikeCount(articleData.getDislikeCount() + 1);
        }
        showVoteCount();
    }

    @Override
    public Bundle getBundle(String action) {
        Bundle bundle = super.getBundle(action);
        // Before the article loads, only the base bundle is passed.
        if (articleData != null) {
            bundle.putString("articleId", articleData.getId());
            bundle.putString("locale", articleLocale);
        }
        return bundle;
    }

    @Override
    public void onDestroy() {
        // Stops any reading aloud when the screen is destroyed.
        stopTextToSpeech();
    }

    /**
     * Null until the article has loaded.
     */
    public final ZPlatformContentPatternData getCurrentContentData() {
        return currentContentData;
    }
}
