/*
 * Reports a failed article feedback call. It picks a no-network message or a general feedback
 * error from the exception code and shows it as a toast. It then clears the binder's loading flag,
 * re-renders the top navigation bar and hides the loader.
 */
package com.zoho.desk.asap.kb.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.kb.R;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class ArticleFeedbackErrorHandler extends Lambda implements Function1 {
    public final ArticleFeedbackBinder binder;

    public ArticleFeedbackErrorHandler(ArticleFeedbackBinder binder) {
        super(1);
        this.binder = binder;
    }

    @Override
    public final Object invoke(Object o) {
        ZDPortalException e = (ZDPortalException) o;
        int errorMsg = R.string.DeskPortal_Errormsg_feedback_error;
        // 101 is the no-network error code
        if (e.getErrorCode() == 101) {
            errorMsg = com.zoho.desk.asap.common.R.string.DeskPortal_errormsg_no_network_connection_toast;
        }
        // Without a UI handler no toast is shown, but the cleanup below still runs.
        ZPlatformOnUIHandler uiHandler = binder.getUiHandler();
        if (uiHandler != null) {
            String it = binder.getDeskCommonUtil().getString(binder.getContext(), errorMsg);
            uiHandler.showToast(it);
        }
        // The loading flag is cleared before the top navigation bar is re-rendered and the loader
        // is hidden.
        binder.setIsdataloading(false);
        ZPlatformOnUIHandler uiHandler1 = binder.getUiHandler();
        if (uiHandler1 != null) {
            uiHandler1.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar);
        }
        binder.hideLoader();
        return Unit.INSTANCE;
    }
}
