/*
 * Rebuilds the categories binder's announcements section from a list delivered as the first of
 * three callback arguments. The section is cleared and then filled with a header row, the
 * converted announcements, and a show-more row when exactly five items arrived. Afterwards the
 * shared dispatcher group is left, so whatever waits on that group counts this load as finished.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import java.util.List;

import unnamed.ErrorHandlerFunction;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class AnnouncementsLoadedAction extends Lambda implements ErrorHandlerFunction {
    public final CategoriesListBinder categoriesListBinder;
    public final ASAPDispatcherGroup dispatcherGroup;

    public AnnouncementsLoadedAction(CategoriesListBinder binder, ASAPDispatcherGroup group) {
        super(3);
        this.categoriesListBinder = binder;
        this.dispatcherGroup = group;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Only the first argument is read; the other two are ignored.
        List announcements = (List) p1;
        // Clearing first keeps a repeated load from stacking a second header and duplicate rows.
        this.categoriesListBinder.announcements.clear();
        this.categoriesListBinder.announcements.add(new ZPlatformContentPatternData(this.categoriesListBinder.ANNOUNCEMENTS, Integer.valueOf(R.string.DeskPortal_Community_topic_type_announcements), "zpSectionHeaderPattern", null, 8, null));
        this.categoriesListBinder.announcements.addAll(this.categoriesListBinder.getAsDataList(announcements, announcements.size() == 5));
        // Five announcements give the header, the converted rows and a show-more row; four give no
        // show-more row. The same size test is passed to getAsDataList above.
        if (announcements.size() == 5) {
            this.categoriesListBinder.announcements.add(new ZPlatformContentPatternData("ANNOUNCEMENT", this.categoriesListBinder.getDeskCommonUtil().getString(this.categoriesListBinder.getContext(), com.zoho.desk.asap.common.R.string.DeskPortal_Label_show_more), "zpShowMorePattern", null, 8, null));
        }
        // The group is left only after the section is complete, so a waiter never sees a
        // half-built list.
        this.dispatcherGroup.leave();
        return Unit.INSTANCE;
    }
}
