/*
 * Loads an article's comments from the portal through KBAPIRepo and binds each one as its writer,
 * its content as plain text and its time. The article and its locale come from the screen's bundle
 * in initialize. getZPlatformListData then asks for a page from the binder's start index, which a
 * fresh load resets to 1, and hands the rows or the error to the page and error handlers.
 */
package com.zoho.desk.asap.kb.databinders;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ArticleComment;
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder;
import com.zoho.desk.asap.common.utils.ZDPCommonConstants;
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * An article's comments, a page of 50 at a time, each with its writer.
 */
public class ArticleCommentsBinder extends ZDPortalListBinder {

    public final KBAPIRepo kbRepository;
    public ZDPortalException currentException;
    private String articleId;
    private String locale;

    public ArticleCommentsBinder(Context context) {
        super(context, ZDPCommonConstants.Companion.getKB_ID());
        this.kbRepository = KBAPIRepo.Companion.getInstance(context);
    }

    /**
     * A missing bundle leaves articleId and locale null, and the repository is then asked with
     * them as they are.
     */
    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnListUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        if (bundle != null) {
            articleId = bundle.getString("articleId");
            locale = bundle.getString("locale");
        }
        onSuccess.invoke();
    }

    @Override
    public void getZPlatformListData(Function1 onListSuccess, Function1 onFail, String searchString, boolean isLoadMore) {
        // A first load or a pull restarts at index 1; a load-more keeps the start index the binder
        // already holds.
        if (!isLoadMore) {
            setFromIdx(1);
        }
        kbRepository.getArticleComments(articleId, locale, getFromIdx(),
                new ArticleCommentsPageHandler(this, rows -> onListSuccess.invoke(rows), error -> onFail.invoke(error)),
                new CommentsErrorHandler(this, error -> onFail.invoke(error)));
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items) {
        ArticleComment comment = (ArticleComment) data.getData();
        // Null content becomes "" so that Html.fromHtml always gets a string.
        String content = comment.getContent() != null ? comment.getContent() : "";
        for (ZPlatformViewData item : items) {
            switch (item.getKey()) {
                case "zpCommentAuthor":
                    // A comment without a commenter shows no author name.
                    item.setData(comment.getCommenter() != null ? comment.getCommenter().getName() : null, null);
                    break;
                case "zpCommentContent":
                    // The HTML body is flattened to plain text, and trim drops the blank lines
                    // that block tags such as paragraphs leave at either end.
                    item.setData(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT).toString().trim(), null);
                    break;
                case "zpCommentTime":
                    item.setData(comment.getCreatedTime(), null);
                    break;
                default:
                    break;
            }
        }
        return items;
    }
}
