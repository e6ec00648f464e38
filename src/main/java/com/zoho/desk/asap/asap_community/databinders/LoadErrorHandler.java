/*
 * Handles a failed load on the topic add/edit screen. It clears the binder's loading flag and, if
 * a UI handler is attached, re-renders the top navigation bar. It then hides the loader. The
 * exception itself is only null-checked and is not otherwise used.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadErrorHandler extends Lambda implements Function1 {
    public final AddEditTopicBinder binder;

    public LoadErrorHandler(AddEditTopicBinder binder) {
        super(1);
        this.binder = binder;
    }

    @Override
    public final Object invoke(Object exception) {
        ((ZDPortalException) exception).getClass();
        this.binder.setIsdataloading(false);
        ZPlatformOnUIHandler uiHandler = this.binder.getUiHandler();
        if (uiHandler != null) {
            uiHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar);
        }
        this.binder.hideLoader();
        return Unit.a;
    }
}
