/*
 * Completes the most-discussed topics download inside a dispatcher group. It replaces the binder's
 * mostDiscussedTopics list with a section header row followed by the rows that getAsDataList
 * converts from the downloaded topics. It then calls leave() on the group so that whatever waits
 * on the group can proceed.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

/**
 * Rebuilds the most-discussed topics section (section header followed by the
 * topic rows) from the downloaded topics, then leaves the dispatcher group.
 */
public final class MostDiscussedTopicsUpdater extends Lambda implements Function3 {
    public final CategoriesListBinder binder;
    public final ASAPDispatcherGroup dispatcherGroup;

    public MostDiscussedTopicsUpdater(CategoriesListBinder binder, ASAPDispatcherGroup dispatcherGroup) {
        super(3);
        this.binder = binder;
        this.dispatcherGroup = dispatcherGroup;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List data = (List) obj;
        ((Boolean) obj2).getClass();
        ((Boolean) obj3).getClass();
        data.getClass();
        // Cleared before refilling so that repeated downloads don't stack duplicate headers or
        // rows; for example, three topics yield four entries, with the header first.
        this.binder.mostDiscussedTopics.clear();
        this.binder.mostDiscussedTopics.add(new ZPlatformContentPatternData(this.binder.MOST_DIS_TOPICS, Integer.valueOf(R.string.DeskPortal_Community_topic_type_most_discussed_topics), "zpSectionHeaderPattern", null));
        this.binder.mostDiscussedTopics.addAll(this.binder.getAsDataList(data, false));
        // Left only after the list is rebuilt, so anything waiting on the group sees the complete
        // section.
        this.dispatcherGroup.leave();
        return Unit.INSTANCE;
    }
}
