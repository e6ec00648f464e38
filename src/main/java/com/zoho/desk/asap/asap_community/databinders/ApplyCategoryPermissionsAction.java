/*
 * Receives a category entity and copies its locked flag and respond permission into the topic
 * details binder. It then sets the refresh flag captured at construction and only then hands the
 * captured topic and completion callback to invokeSuccess, so that call runs with the category's
 * permissions already applied.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;
import com.zoho.desk.asap.asap_community.entities.TopicEntity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class ApplyCategoryPermissionsAction extends Lambda implements Function1 {
    public final TopicDetailsBinder topicDetailsBinder;
    public final boolean needRefresh;
    public final TopicEntity topicEntity;
    public final Function1 onComplete;

    public ApplyCategoryPermissionsAction(TopicDetailsBinder binder, boolean needRefresh, TopicEntity entity, Function1 onComplete) {
        super(1);
        this.topicDetailsBinder = binder;
        this.needRefresh = needRefresh;
        this.topicEntity = entity;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke(Object p1) {
        CommunityCategoryEntity eachCategory = (CommunityCategoryEntity) p1;
        this.topicDetailsBinder.isLocked = eachCategory.isLocked();
        TopicDetailsBinder topicDetailsBinder = this.topicDetailsBinder;
        List permissions = eachCategory.getPermissions();
        // A null permission list grants responding. Otherwise the list must hold the exact
        // "RESPOND" entry, so an empty list denies it.
        topicDetailsBinder.hasPermToRespond = permissions != null ? permissions.contains("RESPOND") : true;
        this.topicDetailsBinder.setNeedRefresh(this.needRefresh);
        this.topicDetailsBinder.invokeSuccess(this.topicEntity, this.onComplete);
        return Unit.INSTANCE;
    }
}
