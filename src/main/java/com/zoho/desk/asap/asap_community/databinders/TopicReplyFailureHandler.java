/*
 * Handles a failed topic reply request. It shows a toast with the network error text when one is
 * found, and otherwise the binder's failed-toast message. It then clears the loading flag, redraws
 * the top bar and hides the loader. The UI steps are skipped when no UI handler is attached, but
 * the loading flag and the loader are still reset.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.utils.ZDPCommonUtil;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class TopicReplyFailureHandler extends Lambda implements Function1 {
    public final TopicReplyBinder binder;

    public TopicReplyFailureHandler(TopicReplyBinder topicReplyBinder) {
        super(1);
        this.binder = topicReplyBinder;
    }

    @Override
    public final Object invoke(Object obj) {
        ZDPortalException zDPortalException = (ZDPortalException) obj;
        ZPlatformOnUIHandler uiHandler = binder.getUiHandler();
        if (uiHandler != null) {
            // A null result from checkForNetworkErrorMessage falls back to getFailedToastMsg.
            String networkErrorMessage = ZDPCommonUtil.Companion.getInstance(binder.getContext()).checkForNetworkErrorMessage(zDPortalException);
            uiHandler.showToast(networkErrorMessage == null ? binder.getFailedToastMsg() : networkErrorMessage);
        }
        binder.setIsdataloading(false);
        ZPlatformOnUIHandler uiHandler2 = binder.getUiHandler();
        if (uiHandler2 != null) {
            uiHandler2.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar);
        }
        binder.hideLoader();
        return Unit.INSTANCE;
    }
}
