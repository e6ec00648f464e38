/*
 * Lists a topic's participants by plugging the topic id into the shared users-list binder.
 * triggerDataFetch asks the repository for that topic's participants from the current page index,
 * and onListLoaded runs the callback given by the owner, which TopicDetailsBinder supplies to
 * update its participants view.
 */
package com.zoho.desk.asap.asap_community.databinders;

import android.content.Context;
import android.os.Bundle;

import com.zoho.desk.asap.common.utils.ZDPCommonConstants;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The users taking part in a topic (its writer and those who replied), listed in the topic's
 * screen; onLoaded runs once they are listed.
 */
public class TopicParticipantsBinder extends CommunityUsersListBinder {

    public final String topicId;
    public final Function0 onLoaded;

    public TopicParticipantsBinder(Context context, String topicId, Function0 onLoaded) {
        super(context, ZDPCommonConstants.Companion.getCOMMUNITY_ID());
        this.topicId = topicId;
        this.onLoaded = onLoaded;
    }

    @Override
    public void initialize(Bundle bundle, Function0 onInitialLoad, Function1 onItemAction, ZPlatformOnListUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onInitialLoad, onItemAction, uiHandler, navigationHandler);
        // Initialization reports success at once; rows come later through triggerDataFetch.
        onInitialLoad.invoke();
    }

    @Override
    public void triggerDataFetch(Function2 fetch, Function1 onError) {
        getCommunityRepository().getTopicParticipants(topicId, getFromIdx(), fetch, onError);
    }

    @Override
    public void onListLoaded() {
        onLoaded.invoke();
    }
}
