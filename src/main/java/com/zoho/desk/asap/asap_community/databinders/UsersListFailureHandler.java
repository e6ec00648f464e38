/*
 * Handles a failed page of community users. With rows already shown and error code 104 it only
 * turns off load-more. Otherwise it hands the exception and the caller's callback to the binder's
 * checkDataAndInvokeOnFail.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A failed page of users: past the first page it only ends the paging, else the list fails.
 */
public final class UsersListFailureHandler extends Lambda implements Function1 {
    public final CommunityUsersListBinder binder;
    public final Function1 onFailure;

    public UsersListFailureHandler(CommunityUsersListBinder binder, Function1 onFailure) {
        super(1);
        this.binder = binder;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke(Object value) {
        // Anything other than a ZDPortalException throws on this cast.
        ZDPortalException exception = (ZDPortalException) value;
        ZPlatformOnListUIHandler uiHandler = binder.getUiHandler();
        // Only non-empty current rows are checked here, not the page index; error code 104 with no
        // rows goes to the failure path.
        if (!binder.getCurrentListData().isEmpty() && exception.getErrorCode() == 104) {
            if (uiHandler != null) {
                // onFailure is not called in this branch, so the shown rows stay.
                uiHandler.enableLoadMore(false);
            }
        } else {
            binder.checkDataAndInvokeOnFail(onFailure, exception);
        }
        return Unit.INSTANCE;
    }
}
