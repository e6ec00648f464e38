/*
 * Handles a loaded topics list for the add/edit topic screen. The total count always goes to
 * onCountLoaded. When the binder is editing a draft, the loaded topics are searched for the one
 * whose id matches the binder's topicData, and then the fallback is invoked. Outside draft mode
 * only the count is reported.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.api.response.DeskTopicsList;
import com.zoho.desk.asap.asap_community.entities.TopicBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class DraftTopicCheckAction extends Lambda implements Function2 {
    public final Function1 onCountLoaded;
    public final AddEditTopicBinder addEditTopicBinder;
    public final Function0 fallback;

    public DraftTopicCheckAction(Function1 onCountLoaded, AddEditTopicBinder binder, Function0 fallback) {
        super(2);
        this.onCountLoaded = onCountLoaded;
        this.addEditTopicBinder = binder;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        DeskTopicsList deskTopicsList = (DeskTopicsList) p1;
        // The count goes out before any draft handling, so the caller gets it even when no draft
        // is being edited.
        this.onCountLoaded.invoke(deskTopicsList.getCount());
        if (this.addEditTopicBinder.isDraft) {
            ArrayList<CommunityTopic> topics = deskTopicsList.getData();
            AddEditTopicBinder binder = this.addEditTopicBinder;
            // An empty list skips the search entirely but still reaches the fallback below.
            if (!topics.isEmpty()) {
                // Scans the loaded topics for the one being edited
                Iterator<CommunityTopic> iterator = topics.iterator();
                String id;
                TopicBaseEntity topicData;
                do {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    id = iterator.next().getId();
                    topicData = binder.topicData;
                } while (!Intrinsics.areEqual(id, topicData != null ? topicData.getId() : null));
            }
            // Runs after the search however it ended, and for an empty list too.
            this.fallback.invoke();
        }
        return Unit.INSTANCE;
    }
}
