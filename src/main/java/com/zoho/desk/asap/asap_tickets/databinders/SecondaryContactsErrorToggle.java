/*
 * Validity callback for the secondary contacts field. It receives a Boolean and shows the
 * invalid-email error on that field when the value is false, clearing the error when it is true.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.common.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class SecondaryContactsErrorToggle extends Lambda implements Function1 {
    public final AddEditTicketBinder binder;

    public SecondaryContactsErrorToggle(AddEditTicketBinder addEditTicketBinder) {
        super(1);
        this.binder = addEditTicketBinder;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws NullPointerException if the argument is null.
        boolean isValid = ((Boolean) obj).booleanValue();
        binder.enableDisableError("secondaryContacts", binder.getDeskCommonUtil().getString(binder.getContext(), R.string.DeskPortal_Errormsg_invalid_email), !isValid);
        return Unit.INSTANCE;
    }
}
