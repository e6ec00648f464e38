/*
 * Failure callback for sending a topic: it null-checks the exception, passes 0 to the send result
 * handler and, when the binder's isDraft flag is set, also runs the reset-form action. The
 * exception's contents are not used.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.ZDPortalException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class TopicSendFailureHandler extends Lambda implements Function1 {
    public final Function1 onFailure;
    public final AddEditTopicBinder binder;
    public final Function0 onRetry;

    /**
     * The send result handler is stored as onFailure, and the reset-form action as onRetry.
     */
    public TopicSendFailureHandler(TopicSendResultHandler topicSendResultHandler, AddEditTopicBinder addEditTopicBinder, ResetFormAction resetFormAction) {
        super(1);
        this.onFailure = topicSendResultHandler;
        this.binder = addEditTopicBinder;
        this.onRetry = resetFormAction;
    }

    @Override
    public final Object invoke(Object obj) {
        ZDPortalException zDPortalException = (ZDPortalException) obj;
        zDPortalException.getClass();
        onFailure.invoke(0);
        if (binder.isDraft) {
            onRetry.invoke();
        }
        return Unit.INSTANCE;
    }
}
