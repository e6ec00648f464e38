/*
 * Adds a chosen ASAPContact to the contact list binder and refreshes its list. The contact is
 * wrapped in a content row keyed by its id and passed to the static
 * ContactListBinder.addContactItem. The binder's UI handler is then asked to update the list-item
 * segment for the binder's list view data.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.response.ASAPContact;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public final class ContactSelectionHandler extends Lambda implements Function1 {
    public final ContactListBinder contactListBinder;

    public ContactSelectionHandler(ContactListBinder contactListBinder) {
        super(1);
        this.contactListBinder = contactListBinder;
    }

    @Override
    public final Object invoke(Object o) {
        ASAPContact aSAPContact = (ASAPContact) o;
        // A null contact throws NullPointerException here, so no row with a missing id is ever
        // added.
        aSAPContact.getClass();
        ContactListBinder.addContactItem(this.contactListBinder, new ZPlatformContentPatternData(aSAPContact.getId(), aSAPContact, null, null, 12, null));
        ZPlatformViewData zPlatformViewData = this.contactListBinder.listViewData;
        // The refresh is skipped when listViewData is still null or no UI handler is attached. The
        // contact has already been added in either case.
        if (zPlatformViewData != null) {
            ZPlatformOnUIHandler uiHandler = this.contactListBinder.getUiHandler();
            if (uiHandler != null) {
                uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem, zPlatformViewData);
            }
        }
        return Unit.INSTANCE;
    }
}
