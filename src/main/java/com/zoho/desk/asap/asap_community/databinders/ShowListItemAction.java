/*
 * Unhides one comment-list view and pushes it to the UI as a list-item update.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class ShowListItemAction extends Lambda implements Function0 {
    public final ZPlatformViewData viewData;
    public final TopicCommentsListBinder topicCommentsListBinder;

    public ShowListItemAction(ZPlatformViewData data, TopicCommentsListBinder binder) {
        super(0);
        this.viewData = data;
        this.topicCommentsListBinder = binder;
    }

    @Override
    public final Object invoke() {
        // The hide flag is changed on the view data object itself, so the change stays in that
        // data even when no UI handler is attached.
        this.viewData.setHide(false);
        ZPlatformOnUIHandler uiHandler = this.topicCommentsListBinder.getUiHandler();
        if (uiHandler != null) {
            // Returns Unit after the update, or null when no UI handler is attached.
            uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem, this.viewData);
            return Unit.INSTANCE;
        }
        return null;
    }
}
