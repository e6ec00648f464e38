/*
 * Reveals the participants header on the topic details screen. If the binder holds participants
 * view data, it clears that data's hidden flag and asks the detail UI handler to redraw the header
 * item. Nothing happens while the view data is unset, and the flag change is kept even when there
 * is no UI handler.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class ParticipantsHeaderUpdater extends Lambda implements Function0 {
    public final TopicDetailsBinder binder;

    public ParticipantsHeaderUpdater(TopicDetailsBinder topicDetailsBinder) {
        super(0);
        this.binder = topicDetailsBinder;
    }

    @Override
    public final Object invoke() {
        ZPlatformViewData zPlatformViewData = this.binder.participantsHolderData;
        if (zPlatformViewData != null) {
            TopicDetailsBinder topicDetailsBinder = this.binder;
            zPlatformViewData.setHide(false);
            ZPlatformOnDetailUIHandler uiHandler = topicDetailsBinder.getUiHandler();
            if (uiHandler != null) {
                uiHandler.updateHeaderItemUI(zPlatformViewData);
            }
        }
        return Unit.INSTANCE;
    }
}
