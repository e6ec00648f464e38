/*
 * Turns a fetched list of ASAPContact objects into rows for the contacts list binder, skipping
 * contacts that match one in the ticket-create binder's selectedContacts. Each kept contact
 * becomes a "contactHolder" pattern row keyed by its id. The current rows are copied into the old
 * rows before onDone receives the new rows, and the current rows are replaced only afterwards, so
 * during onDone the old and current lists both still hold the previous rows.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.response.ASAPContact;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.ut3;

public final class ContactsFilterHandler extends Lambda implements Function1 {
    public final ListBinder contactsBinder;
    public final Function1 onDone;
    public final TicketCreateBinder ticketCreateBinder;

    public ContactsFilterHandler(ListBinder listBinder, Function1 onDone, TicketCreateBinder ticketCreateBinder) {
        super(1);
        this.contactsBinder = listBinder;
        this.onDone = onDone;
        this.ticketCreateBinder = ticketCreateBinder;
    }

    @Override
    public final Object invoke(Object obj) {
        List contacts = (List) obj;
        List contactsData = new ArrayList();
        for (Object next : contacts) {
            ASAPContact contact = (ASAPContact) next;
            // selectedContacts is read again for every contact. When it is null or empty, every
            // contact is kept.
            ArrayList selectedContacts = this.ticketCreateBinder.selectedContacts;
            boolean notSelected = true;
            // Contacts that are already selected are left out
            if (selectedContacts != null && !selectedContacts.isEmpty()) {
                Iterator iterator = selectedContacts.iterator();
                while (iterator.hasNext()) {
                    // The scan stops at the first selected contact for which ut3.i returns true on
                    // the two ids, and that contact is then left out.
                    if (ut3.i(((ASAPContact) iterator.next()).getId(), contact.getId())) {
                        notSelected = false;
                        break;
                    }
                }
            }
            if (notSelected) {
                contactsData.add(new ZPlatformContentPatternData(contact.getId(), contact, "contactHolder", null, 8, null));
            }
        }
        this.contactsBinder.getOldListData().clear();
        this.contactsBinder.getOldListData().addAll(this.contactsBinder.getCurrentListData());
        // onDone receives only the newly built rows, before they are stored as current.
        this.onDone.invoke(contactsData);
        this.contactsBinder.getCurrentListData().clear();
        this.contactsBinder.getCurrentListData().addAll(contactsData);
        return Unit.a;
    }
}
