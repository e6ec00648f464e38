/*
 * Rebuilds the categories binder's sticky posts section from a list delivered as the first of
 * three callback arguments. It adds a header row and the converted posts, plus a show-more row
 * when more posts arrived than ITEM_COUNT_TO_SHOW. It then leaves the shared dispatcher group, so
 * whatever waits on that group counts this load as done.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import java.util.List;

import unnamed.ErrorHandlerFunction;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class StickyPostsLoadedAction extends Lambda implements ErrorHandlerFunction {
    public final CategoriesListBinder categoriesListBinder;
    public final ASAPDispatcherGroup dispatcherGroup;

    public StickyPostsLoadedAction(CategoriesListBinder binder, ASAPDispatcherGroup group) {
        super(3);
        this.categoriesListBinder = binder;
        this.dispatcherGroup = group;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        List stickyPosts = (List) p1;
        // Clearing first keeps a repeated load from adding a second header and duplicate rows.
        this.categoriesListBinder.stickyPosts.clear();
        this.categoriesListBinder.stickyPosts.add(new ZPlatformContentPatternData(this.categoriesListBinder.STICKY_POSTS, Integer.valueOf(R.string.DeskPortal_Community_Label_sticky_post), "zpSectionHeaderPattern", null, 8, null));
        this.categoriesListBinder.stickyPosts.addAll(this.categoriesListBinder.getAsDataList(stickyPosts, stickyPosts.size() > this.categoriesListBinder.getITEM_COUNT_TO_SHOW()));
        // The test is strictly greater. If ITEM_COUNT_TO_SHOW were 3, four posts would add
        // show-more and three would not. The same result is passed to getAsDataList above.
        if (stickyPosts.size() > this.categoriesListBinder.getITEM_COUNT_TO_SHOW()) {
            this.categoriesListBinder.stickyPosts.add(new ZPlatformContentPatternData("stickyPosts", this.categoriesListBinder.getDeskCommonUtil().getString(this.categoriesListBinder.getContext(), com.zoho.desk.asap.common.R.string.DeskPortal_Label_show_more), "zpShowMorePattern", null, 8, null));
        }
        // The group is left only after the section is complete, so a waiter never reads a partial
        // list.
        this.dispatcherGroup.leave();
        return Unit.INSTANCE;
    }
}
