/*
 * Receives a Boolean validity result for the CC email field and passes the binder's invalid-email
 * message to enableDisableError, together with the inverted result.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.common.R;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class CcEmailValidationHandler extends Lambda implements Function1 {
    public final TicketReplyBinder binder;

    public CcEmailValidationHandler(TicketReplyBinder ticketReplyBinder) {
        super(1);
        this.binder = ticketReplyBinder;
    }

    @Override
    public final Object invoke(Object isValid) {
        // The expression true ^ isValid inverts the result, so a valid address passes false and an
        // invalid one passes true. A null argument fails when it is unboxed.
        this.binder.enableDisableError(this.binder.getCcId(), this.binder.getDeskCommonUtil().getString(this.binder.getContext(), R.string.DeskPortal_Errormsg_invalid_email), true ^ ((Boolean) isValid).booleanValue());
        return Unit.a;
    }
}
