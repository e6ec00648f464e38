/*
 * Keeps a ticket's shared contacts as list rows held only in memory. addContactItem appends a row
 * and, when a list UI is attached, inserts it at the end. getZPlatformListData replays the stored
 * rows without any fetch, and bindListItem writes each contact's label into the row's title view.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import android.content.Context;

import com.zoho.desk.asap.api.response.ASAPContact;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The contacts a ticket is shared with, one row (chip) each; listViewData is the row that shows
 * how many there are.
 */
public class ContactListBinder extends ListBinder {

    public ZPlatformViewData listViewData;

    public ContactListBinder(Context context) {
        super(context, "Tickets");
    }

    public static void addContactItem(ContactListBinder binder, ZPlatformContentPatternData data) {
        binder.addContactItem(data);
    }

    public void addContactItem(ZPlatformContentPatternData data) {
        getCurrentListData().add(data);
        if (getUiHandler() != null) {
            // The new row's index is the size minus one after the append, so with two rows already
            // stored it is inserted at index 2.
            getUiHandler().insertData(data, getCurrentListData().size() - 1);
        }
    }

    @Override
    public void getZPlatformListData(Function1 onListSuccess, Function1 onFail, String searchString, boolean isLoadMore) {
        // The search text and the load-more flag are ignored; the rows go out as a new ArrayList
        // rather than the binder's own list.
        onListSuccess.invoke(new ArrayList<>(getCurrentListData()));
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items) {
        ASAPContact contact = (ASAPContact) data.getData();
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpListItemTitle")) {
                // The first name is used only when the email is null; an empty email is still
                // shown.
                item.setData(contact.getEmail() != null ? contact.getEmail() : contact.getFirstName(), null);
            }
        }
        return items;
    }
}
