/*
 * Handles requests that return no data: a comment delete, an article feedback post or a topic
 * move. Each success handler runs the same zero-argument action, and onException hands the
 * exception to errorCallback. The kind code chosen at construction only decides whether the
 * exception is null-checked first.
 */
package com.zoho.desk.asap.asap_community.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Generic callback for delete / feedback / move-topic operations: on success
 * invoke {@link #action}, on failure forward the exception to
 * {@link #errorCallback}.
 */
public final class VoidActionCallback implements
        ZDPortalCallback.CommentDeleteCallback,
        ZDPortalCallback.ArticleFeedbackCallback,
        ZDPortalCallback.CommunityMoveTopicCallback {

    public final Function0 action;
    public final Function1 errorCallback;
    /**
     * Kind 0 forwards the exception as is, even null; 1 and any other value throw
     * NullPointerException on null before forwarding.
     */
    public final int kind;

    public VoidActionCallback(Function0 function0, Function1 function1, int kind) {
        this.kind = kind;
        this.action = function0;
        this.errorCallback = function1;
    }

    @Override
    public void onCommentDeleted() {
        // The action is not told which of the three operations finished.
        this.action.invoke();
    }

    @Override
    public final void onException(ZDPortalException zDPortalException) {
        switch (this.kind) {
            case 0:
                this.errorCallback.invoke(zDPortalException);
                return;
            case 1:
                zDPortalException.getClass();
                this.errorCallback.invoke(zDPortalException);
                return;
            default:
                zDPortalException.getClass();
                this.errorCallback.invoke(zDPortalException);
                return;
        }
    }

    @Override
    public void onFeedbackPosted() {
        this.action.invoke();
    }

    @Override
    public void onTopicMoved() {
        this.action.invoke();
    }
}
