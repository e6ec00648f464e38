/*
 * Handles a failed comments load. It stores the exception on the binder and sets the no-comments
 * images, header and description for the empty state. The binder then decides whether to call the
 * failure callback.
 */
package com.zoho.desk.asap.kb.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class CommentsErrorHandler extends Lambda implements Function1 {
    public final ArticleCommentsBinder binder;
    public final Function1 onFailure;

    public CommentsErrorHandler(ArticleCommentsBinder binder, Function1 onFailure) {
        super(1);
        this.binder = binder;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke(Object o) {
        ZDPortalException e = (ZDPortalException) o;
        this.binder.currentException = e;
        // The empty-state resources are set before checkDataAndInvokeOnFail, so they are already
        // in place when it runs.
        this.binder.setNoDataErrorImg(R.drawable.zdp_ic_no_comments);
        this.binder.setNoDataErrorImgDark(R.drawable.zdp_ic_no_comments_night);
        this.binder.setNoDataErrorHeaderRes(R.string.DeskPortal_errormsg_no_comments_header);
        ArticleCommentsBinder articleCommentsBinder = this.binder;
        // The description is stored as a resolved string, while the header is set as a resource
        // id.
        String string = articleCommentsBinder.getDeskCommonUtil().getString(this.binder.getContext(), R.string.DeskPortal_errormsg_no_comments_desc);
        articleCommentsBinder.setNoDataErrorDescRes(string);
        this.binder.checkDataAndInvokeOnFail(this.onFailure, e);
        return Unit.INSTANCE;
    }
}
