/*
 * Reveals the topic's related-articles container: if the binder already holds the
 * relatedArticlesView data, its hide flag is cleared and the UI handler is asked to redraw that
 * item as a container segment.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

/**
 * Makes the topic's related articles container visible and refreshes it in the UI.
 */
public final class RelatedArticlesShower extends Lambda implements Function0 {
    public final TopicDetailsBinder binder;

    public RelatedArticlesShower(TopicDetailsBinder binder) {
        super(0);
        this.binder = binder;
    }

    @Override
    public final Object invoke() {
        ZPlatformViewData zPlatformViewData = this.binder.relatedArticlesView;
        // When the view data was never captured this is null, nothing changes, and Unit is still
        // returned.
        if (zPlatformViewData != null) {
            TopicDetailsBinder topicDetailsBinder = this.binder;
            zPlatformViewData.setHide(false);
            ZPlatformOnUIHandler uiHandler = topicDetailsBinder.getUiHandler();
            // Skipped when no UI handler is attached, leaving the hide flag changed but no redraw
            // requested.
            if (uiHandler != null) {
                uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, zPlatformViewData);
            }
        }
        return Unit.INSTANCE;
    }
}
