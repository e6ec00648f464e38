/*
 * Holds a ticket's shared contacts twice, as ASAPContact objects in contacts and as list rows.
 * addListItem adds to both and inserts the row into an attached list UI at its last index.
 * getZPlatformListData replays the stored rows without a fetch, and bindListItem puts each
 * contact's email in the row title.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import android.content.Context;

import com.zoho.desk.asap.api.response.ASAPContact;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The contacts a ticket is shared with, as the ticket's properties list them; listItemView is the
 * row that tells how many there are.
 */
public class ContactsBinder extends ListBinder {

    public ZPlatformViewData listItemView;
    public final ArrayList<ASAPContact> contacts = new ArrayList<>();

    public ContactsBinder(Context context) {
        super(context, "Tickets");
    }

    public static void addListItem(ContactsBinder binder, ZPlatformContentPatternData data) {
        // The cast expects each row's data to be an ASAPContact; the same cast in bindListItem
        // relies on it.
        binder.contacts.add((ASAPContact) data.getData());
        binder.getCurrentListData().add(data);
        if (binder.getUiHandler() != null) {
            binder.getUiHandler().insertData(data, binder.getCurrentListData().size() - 1);
        }
    }

    @Override
    public void getZPlatformListData(Function1 onListSuccess, Function1 onFail, String searchString, boolean isLoadMore) {
        // The search string and the load-more flag are not used; a copy of the current rows is
        // returned.
        onListSuccess.invoke(new ArrayList<>(getCurrentListData()));
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items) {
        ASAPContact contact = (ASAPContact) data.getData();
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpListItemTitle")) {
                item.setData(contact.getEmail(), null);
            }
        }
        return items;
    }
}
