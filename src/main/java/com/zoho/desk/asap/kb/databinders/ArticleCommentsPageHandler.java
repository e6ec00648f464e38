/*
 * Handles one page of article comments. It records whether more pages exist, clears the binder's
 * list on the first page, advances the paging index, wraps each comment as content pattern data
 * keyed by its id, and appends the results. A non-empty page goes to the success callback and
 * load-more is set on the UI; an empty page goes to the binder's failure check with a no-data
 * exception.
 */
package com.zoho.desk.asap.kb.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ArticleComment;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class ArticleCommentsPageHandler extends Lambda implements Function2 {
    public final ArticleCommentsBinder binder;
    public final Function1 onSuccess;
    public final Function1 onFailure;

    public ArticleCommentsPageHandler(ArticleCommentsBinder binder, Function1 onSuccess, Function1 onFailure) {
        super(2);
        this.binder = binder;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ArrayList<ArticleComment> articleCommentList = (ArrayList<ArticleComment>) o;
        boolean loadMoreAvailability = ((Boolean) o1).booleanValue();
        this.binder.isLoadMoreAvailable = loadMoreAvailability;
        // An index of 1 marks the first page, so earlier rows are dropped instead of kept.
        if (this.binder.getFromIdx() == 1) {
            this.binder.getCurrentListData().clear();
        }
        // The index moves forward by 50 per page, whatever the page held: 1, then 51, then 101.
        this.binder.setFromIdx(this.binder.getFromIdx() + 50);
        ArrayList asDataList = new ArrayList();
        for (ArticleComment articleComment : articleCommentList) {
            asDataList.add(new ZPlatformContentPatternData(articleComment.getId(), articleComment, null, null, 12, null));
        }
        if (!asDataList.isEmpty()) {
            // The list and the has-data flag are updated before onSuccess runs.
            this.binder.getCurrentListData().addAll(asDataList);
            this.binder.setListHasData(true);
            this.onSuccess.invoke(asDataList);
            ZPlatformOnListUIHandler uiHandler = this.binder.getUiHandler();
            if (uiHandler != null) {
                uiHandler.enableLoadMore(this.binder.isLoadMoreAvailable);
            }
        } else {
            ArticleCommentsBinder articleCommentsBinder = this.binder;
            articleCommentsBinder.checkDataAndInvokeOnFail(this.onFailure, new ZDPortalException(104, "No data"));
        }
        return Unit.INSTANCE;
    }
}
