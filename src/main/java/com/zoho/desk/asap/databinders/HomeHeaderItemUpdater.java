/*
 * Un-hides one header item and asks the home binder's UI handler to redraw it as a list-item
 * segment. It returns Unit when a handler was present and null when it was not.
 */
package com.zoho.desk.asap.databinders;

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class HomeHeaderItemUpdater extends Lambda implements Function0 {
    public final ZPlatformViewData viewData;
    public final ASAPHomeWithHeaderBinder binder;

    public HomeHeaderItemUpdater(ZPlatformViewData viewData, ASAPHomeWithHeaderBinder binder) {
        super(0);
        this.viewData = viewData;
        this.binder = binder;
    }

    @Override
    public final Object invoke() {
        // The hide flag is cleared before the update call, so the redrawn item is shown.
        viewData.setHide(false);
        ZPlatformOnUIHandler uiHandler = binder.getUiHandler();
        if (uiHandler != null) {
            uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem, viewData);
            return Unit.INSTANCE;
        }
        return null;
    }
}
