/*
 * Failure handler for deleting a topic from the drafts list. It reads the localized
 * topic-delete-failure text and lets the binder show an error toast built from the exception and
 * that text. It then leaves the dispatcher group.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class TopicDeleteFailureLambda extends Lambda implements Function1 {
    public final TopicDraftsListBinder binder;
    public final ASAPDispatcherGroup dispatcherGroup;

    public TopicDeleteFailureLambda(TopicDraftsListBinder topicDraftsListBinder, ASAPDispatcherGroup asapDispatcherGroup) {
        super(1);
        this.binder = topicDraftsListBinder;
        this.dispatcherGroup = asapDispatcherGroup;
    }

    @Override
    public final Object invoke(Object obj) {
        ZDPortalException zDPortalException = (ZDPortalException) obj;
        TopicDraftsListBinder topicDraftsListBinder = this.binder;
        String string = topicDraftsListBinder.getDeskCommonUtil().getString(this.binder.getContext(), R.string.DeskPortal_Toastmsg_topic_delete_failure);
        string.getClass();
        topicDraftsListBinder.handleErrorToast(zDPortalException, string);
        // leave runs after the toast call, once per invocation, so the group is left only after
        // the error has been handled.
        this.dispatcherGroup.leave();
        return Unit.a;
    }
}
