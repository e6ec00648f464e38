/*
 * Rebuilds the binder's popular-articles section from a fetched list. The section holds a header
 * with id "1", the articles converted by the binder, and a show-more row when more exist. It then
 * leaves the dispatcher group to mark this fetch as done.
 */
package com.zoho.desk.asap.kb.databinders;

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;
import com.zoho.desk.asap.kb.R;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import java.util.List;

import unnamed.ErrorHandlerFunction;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class PopularArticlesLoader extends Lambda implements ErrorHandlerFunction {
    public final CategoriesListBinder binder;
    public final ASAPDispatcherGroup group;

    public PopularArticlesLoader(CategoriesListBinder binder, ASAPDispatcherGroup group) {
        super(3);
        this.binder = binder;
        this.group = group;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        List populars = (List) o;
        boolean hasMore = ((Boolean) o2).booleanValue();
        ((Boolean) o3).booleanValue();
        // Clearing first means a repeated result replaces the section instead of adding a second
        // header.
        binder.popularArticlesData.clear();
        binder.popularArticlesData.add(new ZPlatformContentPatternData("1", binder.getDeskCommonUtil().getString(binder.getContext(), R.string.DeskPortal_Helpcenter_articles_popular_articles), "zpSectionHeaderPattern", null));
        binder.popularArticlesData.addAll(binder.getAsDataList(populars, hasMore));
        if (hasMore) {
            binder.popularArticlesData.add(new ZPlatformContentPatternData("popularArticles", binder.getDeskCommonUtil().getString(binder.getContext(), com.zoho.desk.asap.common.R.string.DeskPortal_Label_show_more), "zpShowMorePattern", null));
        }
        // The group is left only after the section is fully built.
        group.leave();
        return Unit.INSTANCE;
    }
}
