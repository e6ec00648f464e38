package com.zoho.desk.asap.kb.databinders;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;

import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder;
import com.zoho.desk.asap.common.utils.ZDPCommonConstants;
import com.zoho.desk.asap.kb.entities.KBArticleBaseEntity;
import com.zoho.desk.asap.kb.entities.KBArticleEntity;
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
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
    public KBArticleBaseEntity articleData;
    private ZPlatformContentPatternData currentContentData;
    private String articleId;
    private String permalink;
    private String locale;
    private String articleTitle;

    public ArticleDetailsBinder(Context context) {
        super(context, ZDPCommonConstants.Companion.getKB_ID());
        this.kbRepository = KBAPIRepo.Companion.getInstance(context);
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnDetailUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        if (bundle != null) {
            articleId = bundle.getString("articleId");
            permalink = bundle.getString("permalink", articleId);
            locale = bundle.getString("locale");
            articleTitle = bundle.getString("articleTitle");
        }
        if (locale == null) {
            locale = Locale.getDefault().getLanguage();
        }
        onSuccess.invoke();
    }

    @Override
    public ArrayList<ZPlatformViewData> bindTopNavigation(ArrayList<ZPlatformViewData> items) {
        super.bindTopNavigation(items);
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpScreenTitle") && articleTitle != null) {
                item.setData(articleTitle, null);
            }
        }
        return items;
    }

    @Override
    public void getZPlatformHeaderData(Function1 onHeaderSuccess, Function1 onFail) {
        kbRepository.getArticleDetails(permalink, locale, article -> {
            KBArticleEntity entity = (KBArticleEntity) article;
            articleData = entity;
            articleTitle = entity.getTitle();
            currentContentData = new ZPlatformContentPatternData(entity.getId(), entity, null, null);
            new ContentDataSupplier(this, onHeaderSuccess).invoke();
            showContent(entity);
            return Unit.INSTANCE;
        }, new ArticleDetailsFailureHandler(this, onFail));
    }

    private void showContent(KBArticleEntity article) {
        ZPlatformOnDetailUIHandler uiHandler = getUiHandler();
        if (uiHandler == null) {
            return;
        }
        uiHandler.updateHeaderItemUI(new ZPlatformViewData("zpScreenTitle").setData(article.getTitle(), null));
        String answer = article.getAnswer() != null ? article.getAnswer() : "";
        uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container,
                new ZPlatformViewData("zpArticleContent").setData(Html.fromHtml(answer, Html.FROM_HTML_MODE_COMPACT).toString().trim(), null));
        showVoteCount();
    }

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
        if (articleData == null) {
            return;
        }
        if (action.equals("zpThumpsUp")) {
            kbRepository.voteArticle(articleData.getId(), locale, 1, new VoteCountUpdater(this, 1), new ErrorToastHandler(this));
        } else if (action.equals("zpThumpsDown")) {
            kbRepository.voteArticle(articleData.getId(), locale, 0, new VoteCountUpdater(this, 0), new ErrorToastHandler(this));
        }
    }

    /** Counts the vote (1 a like, else a dislike) the portal has recorded and shows the counts. */
    public void updateVoteCountInUI(int voteType) {
        if (articleData == null) {
            return;
        }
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
        if (articleData != null) {
            bundle.putString("articleId", articleData.getId());
            bundle.putString("locale", locale);
        }
        return bundle;
    }

    public final ZPlatformContentPatternData getCurrentContentData() {
        return currentContentData;
    }
}
