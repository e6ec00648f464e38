/*
 * Reports a failed reply or draft save on the reply screen and resets its state. The toast text is
 * chosen in order of priority: a network error message from ZDPCommonUtil if there is one, else a
 * draft failure message when saving as a draft, else the binder's own failure message. It then
 * clears the loading and save-as-draft flags, re-renders the top navigation bar and hides the
 * loader.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.R;
import com.zoho.desk.asap.common.utils.ZDPCommonUtil;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class TicketReplyErrorHandler extends Lambda implements Function1 {
    public final TicketReplyBinder binder;

    public TicketReplyErrorHandler(TicketReplyBinder ticketReplyBinder) {
        super(1);
        this.binder = ticketReplyBinder;
    }

    @Override
    public Object invoke(Object obj) {
        ZDPortalException zDPortalException = (ZDPortalException) obj;
        String networkErrorMessage = ZDPCommonUtil.Companion.getInstance(this.binder.getContext()).checkForNetworkErrorMessage(zDPortalException);
        String toastMessage = null;
        if (networkErrorMessage != null) {
            toastMessage = networkErrorMessage;
        } else if (this.binder.isSaveAsDraft()) {
            // When isDraft is false, the draft-added failure text is used; when it is true, the
            // draft-updated failure text is used.
            toastMessage = this.binder.getDeskCommonUtil().getString(this.binder.getContext(), !this.binder.isDraft ? R.string.DeskPortal_Toastmsg_draft_added_failed : R.string.DeskPortal_Toastmsg_draft_updated_failed);
        } else {
            toastMessage = this.binder.getFailedToastMsg();
        }
        ZPlatformOnUIHandler uiHandler = this.binder.getUiHandler();
        if (uiHandler != null) {
            uiHandler.showToast(toastMessage);
        }
        this.binder.setIsdataloading(false);
        // Resetting this flag means the next failure is reported as a draft failure only if
        // save-as-draft is set again.
        this.binder.setSaveAsDraft(false);
        ZPlatformOnUIHandler uiHandler2 = this.binder.getUiHandler();
        if (uiHandler2 != null) {
            uiHandler2.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar);
        }
        this.binder.hideLoader();
        return Unit.INSTANCE;
    }
}
