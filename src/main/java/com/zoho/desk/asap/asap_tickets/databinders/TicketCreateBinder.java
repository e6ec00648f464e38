/*
 * Keeps the contacts picked for CC on a new ticket in selectedContacts, beside the inherited list
 * rows. Each added contact item is recorded there too, and the clearCcChip action drops the chip's
 * contact from the selection, the current rows and the shown UI.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import android.content.Context;

import com.zoho.desk.asap.api.response.ASAPContact;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;

import java.util.ArrayList;

/**
 * The contacts CC'd on a new ticket, each going with the ticket as a secondary contact.
 */
public class TicketCreateBinder extends ContactListBinder {

    public final ArrayList<ASAPContact> selectedContacts = new ArrayList<>();

    public TicketCreateBinder(Context context) {
        super(context);
    }

    @Override
    public void addContactItem(ZPlatformContentPatternData data) {
        selectedContacts.add((ASAPContact) data.getData());
        super.addContactItem(data);
    }

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        super.doPerform(action, data);
        if (action.equals("clearCcChip") && data != null) {
            // Removal goes by equality with the chip's data object, and the UI row is removed only
            // when a handler is attached.
            selectedContacts.remove(data.getData());
            getCurrentListData().remove(data);
            if (getUiHandler() != null) {
                getUiHandler().removeData((ZPlatformContentPatternData) data);
            }
        }
    }
}
