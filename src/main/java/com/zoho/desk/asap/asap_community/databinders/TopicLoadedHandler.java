/*
 * Finishes loading an existing topic into the add/edit form. It clears the loading flag, redraws
 * the top bar, hides the loader, stores the topic on the binder and then fills the form from it.
 * The second argument is only null-checked; its value is not used.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.asap_community.entities.TopicEntity;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class TopicLoadedHandler extends Lambda implements Function2 {
    public final AddEditTopicBinder binder;

    public TopicLoadedHandler(AddEditTopicBinder addEditTopicBinder) {
        super(2);
        this.binder = addEditTopicBinder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TopicEntity topicEntity = (TopicEntity) obj;
        ((Boolean) obj2).getClass();
        topicEntity.getClass();
        binder.setIsdataloading(false);
        ZPlatformOnUIHandler uiHandler = binder.getUiHandler();
        if (uiHandler != null) {
            uiHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar);
        }
        binder.hideLoader();
        // topicData is assigned before loadExistingTopic runs, so the stored topic is already in
        // place during the load.
        binder.topicData = topicEntity;
        binder.loadExistingTopic(topicEntity);
        return Unit.INSTANCE;
    }
}
