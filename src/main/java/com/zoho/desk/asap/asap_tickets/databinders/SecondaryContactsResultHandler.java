/*
 * Callback for the ticket details binder that serialises the binder's secondaryContacts list to
 * JSON with Gson. It sends that JSON to the navigation handler as the result under the key
 * contactsData, inside a Bundle using the same key.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import android.os.Bundle;

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class SecondaryContactsResultHandler extends Lambda implements Function1 {
    public final TicketDetailsBinder binder;

    public SecondaryContactsResultHandler(TicketDetailsBinder ticketDetailsBinder) {
        super(1);
        this.binder = ticketDetailsBinder;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        Bundle contactsData = new Bundle();
        // The JSON is built from binder.secondaryContacts, not from the argument, so that list
        // must already hold the wanted contacts, as SecondaryContactsUpdater arranges.
        contactsData.putString("contactsData", this.binder.getGson().toJson(this.binder.secondaryContacts));
        ZPlatformOnNavigationHandler navHandler = this.binder.getNavHandler();
        // With no navigation handler nothing is sent, and the call still returns normally.
        if (navHandler != null) {
            navHandler.setResult("contactsData", contactsData);
        }
        return Unit.INSTANCE;
    }
}
