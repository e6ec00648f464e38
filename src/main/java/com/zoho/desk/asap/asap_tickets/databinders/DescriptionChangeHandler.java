/*
 * Handles new description text on the add/edit ticket form. It writes the text into the
 * CustomFieldHolder found in the "description" pattern row and calls enableDisableError with an
 * empty message and true. If StringChecks.T0 holds for the text and the field is mandatory, it
 * calls enableDisableError again with a formatted message and false. Finally it stores the value
 * through changePropValAndApplyLR.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.response.TicketField;
import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.utils.CustomFieldHolder;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import kotlin.jvm.internal.Lambda;

import unnamed.StringChecks;
import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class DescriptionChangeHandler extends Lambda implements Function1 {
    public final AddEditTicketBinder binder;

    public DescriptionChangeHandler(AddEditTicketBinder addEditTicketBinder) {
        super(1);
        this.binder = addEditTicketBinder;
    }

    @Override
    public final Object invoke(Object obj) {
        String description = (String) obj;
        ZPlatformContentPatternData patternData = (ZPlatformContentPatternData) this.binder.patternDataMap.get("description");
        CustomFieldHolder customFieldHolder = null;
        Object data = patternData != null ? patternData.getData() : null;
        if (data instanceof CustomFieldHolder) {
            customFieldHolder = (CustomFieldHolder) data;
        }
        if (customFieldHolder != null) {
            // The holder is updated before any check, so its value follows every change, including
            // empty text.
            customFieldHolder.value = description;
        }
        // This call with an empty message always runs first, so the mandatory-field message, when
        // set, is the last one applied.
        this.binder.enableDisableError("description", "", true);
        // A blank description is an error only when the field is mandatory
        if (StringChecks.T0(description) && customFieldHolder != null) {
            TicketField ticketField = customFieldHolder.ticketField;
            if (ticketField != null && ticketField.isMandatory()) {
                AddEditTicketBinder addEditTicketBinder = this.binder;
                // The error message is formatted with the field's display label.
                addEditTicketBinder.enableDisableError("description", addEditTicketBinder.getDeskCommonUtil().getString(this.binder.getContext(), R.string.DeskPortal_Errormsg_custom_filed_empty, ticketField != null ? ticketField.getDisplayLabel() : null), false);
            }
        }
        // The value is stored on every change, whether or not an error message was set.
        this.binder.changePropValAndApplyLR("description", description, true);
        return Unit.a;
    }
}
