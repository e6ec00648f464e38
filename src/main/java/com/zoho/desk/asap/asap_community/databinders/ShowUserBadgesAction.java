/*
 * Reveals the dashboard's user badges container. When the binder holds a badges view, its hide
 * flag is cleared and the view is sent to the UI handler as a container update.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class ShowUserBadgesAction extends Lambda implements Function0 {
    public final UserDashboardBinder userDashboardBinder;

    public ShowUserBadgesAction(UserDashboardBinder binder) {
        super(0);
        this.userDashboardBinder = binder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ZPlatformViewData data = this.userDashboardBinder.userBadgesHolder;
        // Nothing happens when the holder is null. When only the UI handler is missing, the flag
        // still changes but the screen is not updated. Unit is returned in every case.
        if (data != null) {
            UserDashboardBinder it = this.userDashboardBinder;
            data.setHide(false);
            ZPlatformOnUIHandler uiHandler = it.getUiHandler();
            if (uiHandler != null) {
                uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, data);
            }
        }
        return Unit.INSTANCE;
    }
}
