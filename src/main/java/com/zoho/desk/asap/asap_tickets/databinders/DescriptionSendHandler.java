/*
 * Callback that receives the description text and writes it into the captured payload map under
 * "description". It then hands the payload, both callbacks and the headers to the binder's
 * triggerSendAPI.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import java.util.HashMap;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class DescriptionSendHandler extends Lambda implements Function1 {
    public final HashMap payload;
    public final AddEditTicketBinder binder;
    public final Function1 onSuccess;
    public final Function1 onFailure;
    public final HashMap headers;

    public DescriptionSendHandler(AddEditTicketBinder addEditTicketBinder, HashMap payload, Function1 onSuccess, Function1 onFailure, HashMap headers) {
        super(1);
        this.payload = payload;
        this.binder = addEditTicketBinder;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.headers = headers;
    }

    @Override
    public final Object invoke(Object obj) {
        String description = (String) obj;
        // The captured map is changed in place, so any earlier "description" value is overwritten
        // and the caller's map holds the new text too.
        this.payload.put("description", description);
        this.binder.triggerSendAPI(this.payload, this.onSuccess, this.onFailure, this.headers);
        return Unit.a;
    }
}
