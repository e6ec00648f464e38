/*
 * Updates the topic details container after a show-more decision. The show-more view is hidden or
 * shown according to the boolean, and the sticky-post view is always unhidden. Whichever of the
 * two views exist are sent together in one container update.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class ShowMoreStickyVisibilityAction extends Lambda implements Function1 {
    public final TopicDetailsBinder topicDetailsBinder;

    public ShowMoreStickyVisibilityAction(TopicDetailsBinder binder) {
        super(1);
        this.topicDetailsBinder = binder;
    }

    @Override
    public final Object invoke(Object it) {
        boolean needShow = ((Boolean) it).booleanValue();
        ArrayList<ZPlatformViewData> eachData = new ArrayList<>();
        ZPlatformViewData showMoreViewData = this.topicDetailsBinder.showMoreViewData;
        // Each view is touched only if the binder holds it, so the batch has zero, one or two
        // items. For example, needShow false with both present sends show-more hidden and the
        // sticky post shown.
        if (showMoreViewData != null) {
            showMoreViewData.setHide(!needShow);
            eachData.add(showMoreViewData);
        }
        ZPlatformViewData stickyPostViewData = this.topicDetailsBinder.stickyPostViewData;
        if (stickyPostViewData != null) {
            stickyPostViewData.setHide(false);
            eachData.add(stickyPostViewData);
        }
        ZPlatformOnUIHandler uiHandler = this.topicDetailsBinder.getUiHandler();
        // With no UI handler the flags still change but nothing is pushed, and null is returned
        // instead of Unit.
        if (uiHandler != null) {
            uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, eachData);
            return Unit.INSTANCE;
        }
        return null;
    }
}
