/*
 * Handles a failed add or edit ticket request on the add/edit ticket binder. It first passes the
 * exception to the portal callback, if one is set, and hides the loader. It then branches on the
 * error code: 108 parses captcha details and refreshes the old captcha, 107 requests a new
 * captcha, and any other code, or a null exception, shows a generic add or update failure. Both
 * captcha branches flag their captcha field as invalid and scroll to it. Every path ends by
 * re-rendering the top navigation bar and clearing the data-loading flag.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.google.gson.Gson;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketCaptchaInfo;
import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import java.util.Set;

import unnamed.CollectionsKt;
import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class AddEditTicketErrorHandler extends Lambda implements Function1 {
    public final AddEditTicketBinder binder;

    public AddEditTicketErrorHandler(AddEditTicketBinder addEditTicketBinder) {
        super(1);
        this.binder = addEditTicketBinder;
    }

    @Override
    public Object invoke(Object obj) {
        String errorMessage;
        String fieldKey;
        Set keySet;
        ZPlatformOnEditListUIHandler uiHandler;
        ZDPortalException zDPortalException = (ZDPortalException) obj;
        ZDPortalCallback portalCallback = this.binder.ticketUtil.portalCallback;
        // The external portal callback hears about the failure before any UI changes, and is
        // skipped when none is registered.
        if (portalCallback != null) {
            portalCallback.onException(zDPortalException);
        }
        this.binder.hideLoader();
        // A null exception gives a null code, which falls through to the generic failure branch.
        Integer errorCode = zDPortalException != null ? zDPortalException.getErrorCode() : null;
        if (errorCode != null && errorCode.intValue() == 108) {
            // The error message carries the captcha details as JSON
            try {
                TicketCaptchaInfo fromJson = new Gson().fromJson(zDPortalException.getErrorMsg(), TicketCaptchaInfo.class);
                this.binder.refreshOldCaptcha(fromJson);
            } catch (Exception unused) {
                this.binder.setServerErrorMsg(this.binder.getDeskCommonUtil().getString(this.binder.getContext(), this.binder.isTicketEdit ? R.string.DeskPortal_Toastmsg_update_ticket_failure : R.string.DeskPortal_Toastmsg_add_ticket_failure));
                this.binder.handleErrorToast(zDPortalException);
            }
            // Builds the "field invalid" message with the localized captcha field name filled in.
            errorMessage = this.binder.getDeskCommonUtil().getString(this.binder.getContext(), R.string.DeskPortal_Errormsg_field_invalid, this.binder.getDeskCommonUtil().getString(this.binder.getContext(), R.string.DeskPortal_Ticket_Field_captcha_fieldName));
            fieldKey = "oldCaptchaText";
            this.binder.enableDisableError("oldCaptchaText", errorMessage, false);
            uiHandler = this.binder.getUiHandler();
            if (uiHandler != null) {
                keySet = this.binder.patternDataMap.keySet();
                // The scroll target is the key's position among patternDataMap's keys, so it
                // depends on that map's iteration order.
                uiHandler.scrollToPosition(CollectionsKt.indexOf(fieldKey, keySet), true);
            }
        } else if (errorCode != null && errorCode.intValue() == 107) {
            this.binder.refreshCaptcha();
            errorMessage = this.binder.getDeskCommonUtil().getString(this.binder.getContext(), R.string.DeskPortal_Errormsg_field_invalid, this.binder.getDeskCommonUtil().getString(this.binder.getContext(), R.string.DeskPortal_Ticket_Field_captcha_fieldName));
            fieldKey = "captchaText";
            this.binder.enableDisableError("captchaText", errorMessage, false);
            uiHandler = this.binder.getUiHandler();
            if (uiHandler != null) {
                keySet = this.binder.patternDataMap.keySet();
                uiHandler.scrollToPosition(CollectionsKt.indexOf(fieldKey, keySet), true);
            }
        } else {
            // isTicketEdit picks the update-failure or add-failure text, and handleErrorToast then
            // gets the raw exception, which may be null.
            this.binder.setServerErrorMsg(this.binder.getDeskCommonUtil().getString(this.binder.getContext(), this.binder.isTicketEdit ? R.string.DeskPortal_Toastmsg_update_ticket_failure : R.string.DeskPortal_Toastmsg_add_ticket_failure));
            this.binder.handleErrorToast(zDPortalException);
        }
        // This runs after every branch, including the captcha ones, and the data-loading flag is
        // cleared only after it.
        ZPlatformOnUIHandler uiHandler2 = this.binder.getUiHandler();
        if (uiHandler2 != null) {
            uiHandler2.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar);
        }
        this.binder.setIsdataloading(false);
        return Unit.INSTANCE;
    }
}
