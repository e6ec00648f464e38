/*
 * Saves the topics list a request hands back under the COMMUNITY_ANNOUNCEMENTS key of a
 * PortalWidgetRepository, then calls leave on a shared ASAPDispatcherGroup;
 * CommunityAnnouncementsErrorHandler takes the failure path for the same key and group.
 */
package com.zoho.desk.asap.repositorys;

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import java.util.List;

import unnamed.ErrorHandlerFunction;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class CommunityAnnouncementsCallback extends Lambda implements ErrorHandlerFunction {
    public final PortalWidgetRepository repository;
    public final ASAPDispatcherGroup dispatcherGroup;

    public CommunityAnnouncementsCallback(ASAPDispatcherGroup dispatcherGroup, PortalWidgetRepository repository) {
        // Arity 3 matches the three-argument invoke below.
        super(3);
        this.repository = repository;
        this.dispatcherGroup = dispatcherGroup;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        List topics = (List) p1;
        // Unboxing a null p2 or p3 throws NullPointerException before anything is saved or leave
        // is called.
        boolean hasMore = (boolean) ((Boolean) p2);
        boolean isPartial = (boolean) ((Boolean) p3);
        PortalWidgetRepository.saveTopics(repository, topics, "COMMUNITY_ANNOUNCEMENTS");
        this.dispatcherGroup.leave();
        return Unit.a;
    }
}
