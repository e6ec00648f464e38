/*
 * Handles a contact delivered to the contacts list. It first refreshes the held list-item view
 * through the UI handler, if both are present. It then appends the contact as a new row unless a
 * contact with the same id is already in binder.contacts.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.response.ASAPContact;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import java.util.ArrayList;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Intrinsics;

public final class ContactUpdateCallback extends Lambda implements Function1 {
    public final ContactsBinder binder;

    public ContactUpdateCallback(ContactsBinder contactsBinder) {
        super(1);
        this.binder = contactsBinder;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be an ASAPContact; any other type fails the cast.
        final ASAPContact it = (ASAPContact) o;
        ZPlatformViewData zPlatformViewData = this.binder.listItemView;
        if (zPlatformViewData != null) {
            ZPlatformOnUIHandler uiHandler = this.binder.getUiHandler();
            if (uiHandler != null) {
                // The view is refreshed even when the contact turns out to be a duplicate.
                uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem, zPlatformViewData);
            }
        }
        // A contact that is already listed is not added again.
        ArrayList contacts = this.binder.contacts;
        for (Object item : contacts) {
            if (Intrinsics.areEqual(((ASAPContact) item).getId(), it.getId())) {
                return Unit.INSTANCE;
            }
        }
        // The new row is keyed by the contact's id and carries the contact itself as its data.
        ContactsBinder.addListItem(this.binder, new ZPlatformContentPatternData(it.getId(), it, null, null, 12, null));
        return Unit.INSTANCE;
    }
}
