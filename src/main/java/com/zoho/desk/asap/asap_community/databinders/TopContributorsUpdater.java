/*
 * Rebuilds the categories binder's top contributor rows from a loaded user list, then leaves the
 * dispatcher group. The rows start with a section header keyed by TOP_CONTRIB, followed by one row
 * per user keyed by that user's id.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.response.ASAPUser;
import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.sb0;

public final class TopContributorsUpdater extends Lambda implements Function1 {
    public final ASAPDispatcherGroup group;
    public final CategoriesListBinder binder;

    public TopContributorsUpdater(CategoriesListBinder binder, ASAPDispatcherGroup asapDispatcherGroup) {
        super(1);
        this.binder = binder;
        this.group = asapDispatcherGroup;
    }

    @Override
    public final Object invoke(Object o) {
        List<? extends ASAPUser> contributors = (List<? extends ASAPUser>) o;
        contributors.getClass();
        // Cleared first so a repeat load replaces the rows instead of adding to them; even an
        // empty list still yields the header row.
        this.binder.topContributor.clear();
        this.binder.topContributor.add(new ZPlatformContentPatternData(
                this.binder.TOP_CONTRIB,
                Integer.valueOf(R.string.DeskPortal_Community_top_contributor),
                "zpSectionHeaderPattern", null, 8, null));
        int i = 0;
        for (Object item : contributors) {
            int nextIndex = i + 1;
            if (i >= 0) {
                ASAPUser aSAPUser = (ASAPUser) item;
                String id = aSAPUser.getId();
                id.getClass();
                // The last user gets the shadow pattern and the rest get the plain one. With three
                // users, indexes 0 and 1 are plain and index 2 has the shadow.
                this.binder.topContributor.add(new ZPlatformContentPatternData(id, aSAPUser, i == contributors.size() - 1 ? "zpContributorWithShadowPattern" : "zpContributorPattern", null, 8, null));
                i = nextIndex;
            } else {
                sb0.W();
                throw null;
            }
        }
        this.group.leave();
        return Unit.a;
    }
}
