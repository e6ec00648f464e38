/*
 * Receives a page of users and a load-more flag and stores the raw page on the binder. It wraps
 * each user as content data keyed by the user's id and advances fromIdx by the number of wrapped
 * rows. The rows are appended to the current list data. Then, in order, onListLoaded, the caller's
 * callback and the UI handler's load-more toggle are notified.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.response.ASAPUser;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class LoadUsersListAction extends Lambda implements Function2 {
    public final CommunityUsersListBinder listBinder;
    public final Function1 callback;

    public LoadUsersListAction(CommunityUsersListBinder binder, Function1 callback) {
        super(2);
        this.listBinder = binder;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        List it = (List) p1;
        boolean needLoadMore = ((Boolean) p2).booleanValue();
        ArrayList<ZPlatformContentPatternData> eachDataList = new ArrayList<>();
        // setUsersList gets the page as received; only the wrapped rows are appended to
        // currentListData.
        this.listBinder.setUsersList(it);
        Iterator iterator = it.iterator();
        while (iterator.hasNext()) {
            ASAPUser user = (ASAPUser) iterator.next();
            // requireNonNull throws for a user without an id. setUsersList has already run by
            // then, but fromIdx and the list data are left unchanged.
            eachDataList.add(new ZPlatformContentPatternData(Objects.requireNonNull(user.getId()), user, null, null, 12, null));
        }
        CommunityUsersListBinder communityUsersListBinder = this.listBinder;
        // For example, fromIdx 20 becomes 30 after a page of 10, so the next request starts after
        // the rows already shown.
        communityUsersListBinder.setFromIdx(communityUsersListBinder.getFromIdx() + eachDataList.size());
        this.listBinder.getCurrentListData().addAll(eachDataList);
        this.listBinder.onListLoaded();
        this.callback.invoke(eachDataList);
        ZPlatformOnListUIHandler uiHandler = this.listBinder.getUiHandler();
        // Returns Unit after setting load more, but null when the binder has no UI handler.
        if (uiHandler != null) {
            uiHandler.enableLoadMore(needLoadMore);
            return Unit.INSTANCE;
        }
        return null;
    }
}
