/*
 * Handles paged user and article comment results by passing the non-empty list and a more-pages
 * flag to onResult; an empty list or an API exception goes to onError instead.
 */
package com.zoho.desk.asap.asap_community.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPUsersList;
import com.zoho.desk.asap.api.response.ArticleCommentsList;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UsersAndCommentsCallback implements ZDPortalCallback.UsersCallback,
        ZDPortalCallback.ArticleCommentsCallback {

    public final int type;
    public final Function2<? super List<?>, ? super Boolean, Unit> onResult;
    public final Function1<? super ZDPortalException, Unit> onError;

    @Override
    public void onUsersDownloaded(ASAPUsersList ASAPUsersList) {
        if (!ASAPUsersList.getData().isEmpty()) {
            // The flag is true only for a full page of 25 users: 25 returned gives true, and 24
            // gives false.
            onResult.invoke(ASAPUsersList.getData(), ASAPUsersList.getData().size() == 25);
        } else {
            // An empty page is reported as an error, not as an empty success.
            ZDPortalException exception = new ZDPortalException(104, "No data");
            onError.invoke(exception);
        }
    }

    @Override
    public void onCommentsDownloaded(ArticleCommentsList articleCommentsList) {
        if (!articleCommentsList.getData().isEmpty()) {
            // Comments use a page size of 50, so exactly 50 comments sets the flag and 49 clears
            // it.
            onResult.invoke(articleCommentsList.getData(), articleCommentsList.getData().size() == 50);
        } else {
            ZDPortalException exception = new ZDPortalException(104, "No data");
            onError.invoke(exception);
        }
    }

    @Override
    public void onException(ZDPortalException exception) {
        onError.invoke(exception);
    }

    public UsersAndCommentsCallback(int type,
            Function2<? super List<?>, ? super Boolean, Unit> onResult,
            Function1<? super ZDPortalException, Unit> onError) {
        this.type = type;
        this.onResult = onResult;
        this.onError = onError;
    }
}
