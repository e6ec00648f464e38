/*
 * Bridges a two-argument callback to the add/edit ticket binder: the field key and the list of
 * values it receives go to changeValueOfTicketProp with the flags true and false.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
public final class AddTicketStringPropertyUpdater extends Lambda implements Function2 {
    public final AddEditTicketBinder addEditTicketBinder;

    public AddTicketStringPropertyUpdater(AddEditTicketBinder addEditTicketBinder) {
        super(2);
        this.addEditTicketBinder = addEditTicketBinder;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        String fieldKey = (String) o;
        List values = (List) o1;
        // Dereferencing both arguments makes a null key or a null list fail with
        // NullPointerException before the binder is touched.
        fieldKey.getClass();
        values.getClass();
        this.addEditTicketBinder.changeValueOfTicketProp(fieldKey, values, true, false);
        return Unit.INSTANCE;
    }
}
