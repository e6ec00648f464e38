/*
 * Callback run when an image captcha option is chosen. It stores the option string on the add/edit
 * binder. When the captured holder has a field with an API name, it then calls enableDisableError
 * with that name, an empty message and true.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.response.TicketField;
import com.zoho.desk.asap.asap_tickets.utils.CustomFieldHolder;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class CaptchaOptionHandler extends Lambda implements Function1 {
    public final AddEditTicketBinder binder;
    public final CustomFieldHolder fieldWrapper;

    public CaptchaOptionHandler(AddEditTicketBinder addEditTicketBinder, CustomFieldHolder customFieldHolder) {
        super(1);
        this.binder = addEditTicketBinder;
        this.fieldWrapper = customFieldHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        String option = (String) obj;
        // The selection is stored before any null check, so it is kept even when the holder, its
        // field or the API name is null and enableDisableError is skipped.
        this.binder.selectedImageCaptchaOption = option;
        CustomFieldHolder customFieldHolder = this.fieldWrapper;
        if (customFieldHolder != null) {
            TicketField ticketField = customFieldHolder.ticketField;
            if (ticketField != null) {
                String apiName = ticketField.getApiName();
                if (apiName != null) {
                    this.binder.enableDisableError(apiName, "", true);
                }
            }
        }
        return Unit.a;
    }
}
