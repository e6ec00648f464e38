/*
 * Rebuilds the binder's recent-articles section from a fetched list. The section holds a header
 * with id "0", the converted articles, and a show-more row with id "recentArticles" when more
 * exist. It then leaves the dispatcher group.
 */
package com.zoho.desk.asap.kb.databinders;

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;
import com.zoho.desk.asap.kb.R;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import java.util.List;

import unnamed.ErrorHandlerFunction;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class RecentArticlesLoader extends Lambda implements ErrorHandlerFunction {
    public final CategoriesListBinder binder;
    public final ASAPDispatcherGroup group;

    public RecentArticlesLoader(CategoriesListBinder binder, ASAPDispatcherGroup group) {
        super(3);
        this.binder = binder;
        this.group = group;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        List recents = (List) o;
        boolean hasMore = ((Boolean) o2).booleanValue();
        ((Boolean) o3).booleanValue();
        // Clearing before adding keeps a single header even if this runs more than once.
        binder.recentArticlesData.clear();
        binder.recentArticlesData.add(new ZPlatformContentPatternData("0", binder.getDeskCommonUtil().getString(binder.getContext(), R.string.DeskPortal_Helpcenter_articles_recent_articles), "zpSectionHeaderPattern", null));
        binder.recentArticlesData.addAll(binder.getAsDataList(recents, hasMore));
        if (hasMore) {
            binder.recentArticlesData.add(new ZPlatformContentPatternData("recentArticles", binder.getDeskCommonUtil().getString(binder.getContext(), com.zoho.desk.asap.common.R.string.DeskPortal_Label_show_more), "zpShowMorePattern", null));
        }
        // The group is left only once the section is complete.
        group.leave();
        return Unit.INSTANCE;
    }
}
