/*
 * Runs after ticket form validation with three values: whether a field is invalid, whether to show
 * the validation toast, and the holder of the field to scroll to. When nothing is invalid, it
 * edits the shared ticket property map in place, deletes queued attachments, records uploads and
 * secondary contacts, and starts submission through checkForDescriptionExtraClass. The toast and
 * the scroll are decided separately, so they can also follow a successful submit.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.response.ASAPContact;
import com.zoho.desk.asap.api.response.TicketField;
import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.utils.CustomFieldHolder;
import com.zoho.desk.asap.common.utils.Attachment;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.CollectionSearch;
import unnamed.CollectionUtils;
import unnamed.EmptyListHolder;
import unnamed.ErrorHandlerFunction;
import kotlin.jvm.internal.Lambda;
import unnamed.ObjectHolder;
import kotlin.Unit;
public final class TicketSaveAction extends Lambda implements ErrorHandlerFunction {
    public final ObjectHolder extraInfoRef;
    public final HashMap extraMap;
    public final ObjectHolder ticketPropsRef;
    public final AddEditTicketBinder addEditTicketBinder;

    public TicketSaveAction(AddEditTicketBinder addEditTicketBinder, ObjectHolder objectHolder, ObjectHolder objectHolder2, HashMap hashMap) {
        super(3);
        this.addEditTicketBinder = addEditTicketBinder;
        this.ticketPropsRef = objectHolder;
        this.extraInfoRef = objectHolder2;
        this.extraMap = hashMap;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        boolean hasInvalidField = (Boolean) o;
        boolean showInvalidToast = (Boolean) o1;
        CustomFieldHolder customFieldHolder = (CustomFieldHolder) o2;
        // Before submitting, it sets the loading flag, re-renders the top navigation bar and shows
        // the loader.
        if (!hasInvalidField) {
            this.addEditTicketBinder.setIsdataloading(true);
            ZPlatformOnUIHandler uiHandler = this.addEditTicketBinder.getUiHandler();
            if (uiHandler != null) {
                uiHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar);
            }
            this.addEditTicketBinder.showLoader();
            // Any value under "contactId" is moved to the "contactName" key and "contactId" is
            // removed from the map.
            if (((HashMap) this.ticketPropsRef.element).get("contactId") != null) {
                HashMap hashMap = (HashMap) this.ticketPropsRef.element;
                Object contactName = ((HashMap) this.ticketPropsRef.element).get("contactId");
                contactName.getClass();
                hashMap.put("contactName", contactName);
                ((HashMap) this.ticketPropsRef.element).remove("contactId");
            }

            // Each response id queued in getToDelete is deleted before the request is built.
            for (String responseId : this.addEditTicketBinder.getToDelete()) {
                this.addEditTicketBinder.deleteAttachments(responseId);
            }
            ArrayList<String> uploadIds = new ArrayList<>();

            for (Attachment attachment : this.addEditTicketBinder.getUploadedAttachment().values()) {
                uploadIds.add(attachment.getResponseId());
            }
            // The "uploads" key is added only when at least one attachment was uploaded. For
            // example, two uploaded attachments give a two-element list of their response ids.
            if (!uploadIds.isEmpty()) {
                ((Map)this.ticketPropsRef.element).put("uploads", uploadIds);
            }
            // With no selected contacts this stays the shared empty list. Otherwise it is the ids
            // of the chip binder's selected contacts, in order.
            Object secondaryContacts = EmptyListHolder.INSTANCE;
            if (!this.addEditTicketBinder.chipListBinder.selectedContacts.isEmpty()) {

                Iterable iterable = this.addEditTicketBinder.chipListBinder.selectedContacts;
                ArrayList contactIds = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));

                for (ASAPContact aSAPContact : (Iterable<ASAPContact>)iterable) {
                    contactIds.add(aSAPContact.getId());
                }
                secondaryContacts = contactIds;
            }
            // "secondaryContacts" is written only for signed-in users, even when the list is
            // empty.
            if (this.addEditTicketBinder.getPrefUtil().isUserSignedIn()) {
                ((Map)this.ticketPropsRef.element).put("secondaryContacts", secondaryContacts);
            }
            this.addEditTicketBinder.checkAndPopulateExtraInfoForTNAppTickets((JsonObject) this.extraInfoRef.element, (HashMap) this.ticketPropsRef.element);
            // Submission goes through checkForDescriptionExtraClass, which receives the edited
            // map, new success and error handlers bound to this binder, and the extra map from the
            // constructor.
            TicketSubmitHandler descriptionSuccessHandler = new TicketSubmitHandler(this.addEditTicketBinder);
            AddEditTicketErrorHandler descriptionFailureHandler = new AddEditTicketErrorHandler(this.addEditTicketBinder);
            this.addEditTicketBinder.checkForDescriptionExtraClass( (HashMap) this.ticketPropsRef.element, descriptionSuccessHandler, descriptionFailureHandler, this.extraMap);
        }
        if (showInvalidToast) {
            ZPlatformOnUIHandler uiHandler2 = this.addEditTicketBinder.getUiHandler();
            if (uiHandler2 != null) {
                String string = this.addEditTicketBinder.getDeskCommonUtil().getString(this.addEditTicketBinder.getContext(), R.string.DeskPortal_Toastmsg_addTicket_validation_failure);
                string.getClass();
                uiHandler2.showToast(string);
            }
        }
        Set<String> keySet = this.addEditTicketBinder.patternDataMap.keySet();
        keySet.getClass();
        TicketField ticketField;
        String apiName;
        // The field's API name is used as the key to find its row in patternDataMap. A missing
        // holder or field gives null.
        if (customFieldHolder != null && (ticketField = customFieldHolder.ticketField) != null) {
            apiName = ticketField.getApiName();
        } else {
            apiName = null;
        }
        // The scroll happens only when that key is in the key set. The position is its index in
        // the key set's iteration order, so it scrolls to the matching row with animation on.
        boolean hasFieldRow = CollectionSearch.indexOf(apiName, keySet) != -1;
        if (hasFieldRow) {
            ZPlatformOnEditListUIHandler uiHandler3 = this.addEditTicketBinder.getUiHandler();
            if (uiHandler3 != null) {
                Set<String> keySet2 = this.addEditTicketBinder.patternDataMap.keySet();
                keySet2.getClass();
                String scrollApiName = null;
                if (customFieldHolder != null) {
                    TicketField scrollField = customFieldHolder.ticketField;
                    if (scrollField != null) {
                        scrollApiName = scrollField.getApiName();
                    }
                }
                int position = CollectionSearch.indexOf(scrollApiName, keySet2);
                uiHandler3.scrollToPosition(position, true);
            }
        }
        return Unit.INSTANCE;
    }
}
