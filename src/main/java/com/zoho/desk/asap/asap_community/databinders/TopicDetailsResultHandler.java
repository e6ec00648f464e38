/*
 * Receives a loaded topic and a refresh flag for the topic details binder. When the binder still
 * needs the category, it fetches the category and permissions first and continues through
 * ApplyCategoryPermissionsAction or ServerErrorHandler. Otherwise it stores the refresh flag and
 * delivers the topic to onSuccess at once.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.asap_community.entities.TopicEntity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class TopicDetailsResultHandler extends Lambda implements Function2 {
    public final TopicDetailsBinder binder;
    public final Function1 onSuccess;
    public final Function1 onFailure;

    public TopicDetailsResultHandler(TopicDetailsBinder topicDetailsBinder, Function1 function1, Function1 function1Var) {
        super(2);
        this.binder = topicDetailsBinder;
        this.onSuccess = function1;
        this.onFailure = function1Var;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TopicEntity topicEntity = (TopicEntity) obj;
        boolean needRefresh = ((Boolean) obj2).booleanValue();
        topicEntity.getClass();
        if (binder.isNeedToFetchCategory) {
            // The category is fetched from the server when a permalink is set or when no subject
            // is known; for example, a null permalink with the subject "Hello" gives false.
            boolean fetchFromServer = binder.topicPermaLink != null || binder.topicSubject == null;
            binder.fetchCategoryAndCheckPermissions(topicEntity, fetchFromServer, new ApplyCategoryPermissionsAction(binder, needRefresh, topicEntity, onSuccess), new ServerErrorHandler(binder, onFailure));
        } else {
            binder.setNeedRefresh(needRefresh);
            binder.invokeSuccess(topicEntity, onSuccess);
        }
        return Unit.INSTANCE;
    }
}
