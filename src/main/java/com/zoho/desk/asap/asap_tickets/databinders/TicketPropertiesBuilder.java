/*
 * Builds the rows of the ticket properties screen for TicketPropertiesBinder when invoked with no
 * arguments. It fills an ordered map of display rows, keyed by api name or section name, and
 * actualFieldsData, which holds raw values keyed by api name. These cover fixed ticket id,
 * created-time and on-hold rows, fields outside any section, and each section header followed by
 * its fields. The binder's checkAndValidateForLayoutRules turns the maps into the row list,
 * attachments are appended, and the result replaces the binder's current list data before it is
 * passed to onLoaded. The due-date, status, on-hold and secondary contacts rows are also stored on
 * the binder.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import android.content.Context;

import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.response.TicketField;
import com.zoho.desk.asap.api.response.TicketSection;
import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.utils.CustomFieldHolder;
import com.zoho.desk.asap.asap_tickets.utils.TicketBinderUtil;
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldUtils;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.asap.common.utils.ZDPCommonConstants;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import unnamed.CollectionUtils2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class TicketPropertiesBuilder extends Lambda implements Function0 {
    public final TicketPropertiesBinder binder;
    public final Function1 onLoaded;

    public TicketPropertiesBuilder(TicketPropertiesBinder binder, Function1 onLoaded) {
        super(0);
        this.binder = binder;
        this.onLoaded = onLoaded;
    }

    /**
     * Insertion order sets screen order because both row maps are LinkedHashMaps. The assignee
     * row, when present, comes first, then every sectionsHolders entry in the order added, then
     * the secondary contacts row. A later put with an existing key replaces the value but keeps
     * the earlier position.
     */
    public final void populateTicketFields() {
        TicketField assigneeField;
        LinkedHashMap rowsByKey = new LinkedHashMap();
        LinkedHashMap sectionsHolders = new LinkedHashMap();
        HashMap actualFieldsData = new HashMap();
        // Api names that never get a plain row from the field loops. Contact, subject, resolution
        // and description are left out, while assigneeId and secondaryContacts get dedicated rows
        // further down. All of them still reach actualFieldsData.
        String[] elements = {"contactId", "subject", "resolution", "description", "secondaryContacts", "assigneeId"};
        ArrayList excludedApiNames = CollectionUtils2.arrayListOf(elements);
        TicketField ticketIdField = new TicketField();
        ticketIdField.setApiName("ticketId");
        ticketIdField.setName("ticketId");
        ticketIdField.setDisplayLabel(binder.getDeskCommonUtil().getString(binder.getContext(), R.string.DeskPortal_Label_TicketID));
        // The ticket number is shown with a leading '#', so number 1024 becomes '#1024'.
        StringBuilder append = new StringBuilder().append("#");
        Ticket ticket = binder.ticketDetails;
        ticketIdField.setDefaultValue(append.append(ticket != null ? ticket.getTicketNumber() : null).toString());
        // The last CustomFieldHolder argument is false for field rows and true only for section
        // header rows, such as those built in the section loop and for attachments.
        sectionsHolders.put("ticketId", new ZPlatformContentPatternData("ticketId", new CustomFieldHolder(ticketIdField, ticketIdField.getDefaultValue(), ticketIdField.getApiName(), false), "fieldHolder", null, 8, null));
        TicketField createdTimeField = new TicketField();
        createdTimeField.setApiName("createdTime");
        createdTimeField.setName("createdTime");
        createdTimeField.setDisplayLabel(binder.getDeskCommonUtil().getString(binder.getContext(), R.string.DeskPortal_Tickets_Label_created_on));
        Ticket ticket2 = binder.ticketDetails;
        // The raw created time passes through getDisplayTime and then getFullDisplayDate to give
        // the shown text.
        createdTimeField.setDefaultValue(binder.getDeskCommonUtil().getFullDisplayDate(binder.getContext(), binder.getDeskCommonUtil().getDisplayTime(binder.getContext(), ticket2 != null ? ticket2.getCreatedTime() : null)));
        sectionsHolders.put("createdTime", new ZPlatformContentPatternData("createdTime", new CustomFieldHolder(createdTimeField, createdTimeField.getDefaultValue(), createdTimeField.getApiName(), false), "fieldHolder", null, 8, null));
        Set<Map.Entry<String, TicketField>> entrySet = binder.ticketFieldsList.entrySet();
        for (Map.Entry<String, TicketField> fieldHashMapEntry : entrySet) {
            String fieldName = fieldHashMapEntry.getKey();
            TicketField ticketPropertyField = fieldHashMapEntry.getValue();
            // Each field goes through the tickets helper's updateField before it is examined.
            LocalDataCallback.getTicketsHelper(binder.getContext()).updateField(ticketPropertyField);
            // Whether any section already holds a field with this api name
            List<TicketSection> list = binder.ticketSectionsList;
            // Set when any section holds a field with the same api name. Such fields get their row
            // from the section loop instead of a second, unsectioned row here.
            boolean inSections = false;
            if (list != null) {
                for (TicketSection section : list) {
                    TicketField sectionField = null;
                    for (TicketField ticketField : section.getFields()) {
                        if (Intrinsics.areEqual(ticketField != null ? ticketField.getApiName() : null, ticketPropertyField != null ? ticketPropertyField.getApiName() : null)) {
                            sectionField = ticketField;
                            break;
                        }
                    }
                    if (sectionField != null) {
                        inSections = true;
                    }
                }
            }
            // Matching here is by name, not api name. The field is kept on the binder and turned
            // into its own row after the loops.
            if ("secondaryContacts".equals(ticketPropertyField.getName())) {
                binder.secondaryContactField = ticketPropertyField;
            }
            // An unsectioned, non-excluded field gets a row only when isSupportedOrgFeature
            // returns false for its api name, and dueDate gets its own holder type. The row shows
            // getPropertyValue with true, while the data map stores getPropertyValue with false.
            if (!inSections && !excludedApiNames.contains(ticketPropertyField.getApiName())) {
                HashMap hashMap = TicketFieldUtils.fieldsMap;
                if (!LocalDataCallback.isSupportedOrgFeature(binder.getContext(), ticketPropertyField.getApiName())) {
                    actualFieldsData.put(ticketPropertyField.getApiName(), new CustomFieldHolder(ticketPropertyField, binder.getPropertyValue(ticketPropertyField, binder.ticketDetails, false), null, false));
                    String holderType = Intrinsics.areEqual(ticketPropertyField.getApiName(), "dueDate") ? "dueDateHolder" : "fieldHolder";
                    sectionsHolders.put(ticketPropertyField.getApiName(), new ZPlatformContentPatternData(Objects.requireNonNull(ticketPropertyField.getId()), new CustomFieldHolder(ticketPropertyField, binder.getPropertyValue(ticketPropertyField, binder.ticketDetails, true), null, false), holderType, null, 8, null));
                }
            }
            // Excluded fields, and fields for which isSupportedOrgFeature is true, fall through to
            // the put below. The remaining case was already recorded above and skips it with
            // continue.
            if (!excludedApiNames.contains(ticketPropertyField.getApiName())) {
                HashMap hashMap2 = TicketFieldUtils.fieldsMap;
                if (!LocalDataCallback.isSupportedOrgFeature(binder.getContext(), ticketPropertyField.getApiName())) {
                    continue;
                }
            }
            actualFieldsData.put(ticketPropertyField.getApiName(), new CustomFieldHolder(ticketPropertyField, binder.getPropertyValue(ticketPropertyField, binder.ticketDetails, false), null, false));
        }
        // On-hold time is added after the unsectioned fields, so its row follows them.
        TicketField onHoldStatusField = new TicketField();
        onHoldStatusField.setApiName("onHoldTime");
        onHoldStatusField.setName("onHoldTime");
        onHoldStatusField.setDisplayLabel(binder.getDeskCommonUtil().getString(binder.getContext(), R.string.DeskPortal_Tickets_Label_onhold_since));
        Ticket ticket3 = binder.ticketDetails;
        onHoldStatusField.setDefaultValue(binder.getDeskCommonUtil().getFullDisplayDate(binder.getContext(), binder.getDeskCommonUtil().getDisplayTime(binder.getContext(), ticket3 != null ? ticket3.getOnholdTime() : null)));
        sectionsHolders.put("onHoldTime", new ZPlatformContentPatternData("onHoldTime", new CustomFieldHolder(onHoldStatusField, onHoldStatusField.getDefaultValue(), onHoldStatusField.getApiName(), false), "fieldHolder", null, 8, null));
        List<TicketSection> sections = binder.ticketSectionsList;
        if (sections != null) {
            Iterator<TicketSection> sectionIterator = sections.iterator();
            assigneeField = null;
            while (sectionIterator.hasNext()) {
                TicketSection section = sectionIterator.next();
                String sectionName = section.getSectionName();
                // Each section first contributes a header row keyed by its name, so the rows of
                // its fields follow it.
                sectionsHolders.put(sectionName, new ZPlatformContentPatternData(Objects.requireNonNull(section.getSectionName()), new CustomFieldHolder(new TicketField(), null, section.getSectionName(), true), "sectionHolder", null, 8, null));
                Iterator<TicketField> fieldIterator = section.getFields().iterator();
                while (fieldIterator.hasNext()) {
                    TicketField field = fieldIterator.next();
                    LocalDataCallback.getTicketsHelper(binder.getContext()).updateField(field);
                    // Fields that are null or have no id are skipped entirely, since each row is
                    // keyed by the field id.
                    if (field != null && field.getId() != null) {
                        HashMap hashMap3 = TicketFieldUtils.fieldsMap;
                        if (!LocalDataCallback.isSupportedOrgFeature(binder.getContext(), field.getApiName())) {
                            // assigneeId is taken out here instead of getting a section row. Only
                            // the last one found across all sections is kept, and it leads the
                            // list later if the ticket has an assignee.
                            if (Intrinsics.areEqual(field.getApiName(), "assigneeId")) {
                                assigneeField = field;
                            } else {
                                if (!excludedApiNames.contains(field.getApiName())) {
                                    String type = field.getType();
                                    // Holder type follows the field type: Boolean uses
                                    // booleanHolder, and any other type uses fieldHolder.
                                    // Multiselect uses multiPickListHolder only when its shown
                                    // value differs from the binder's emptyValue, so an empty
                                    // Multiselect falls back to fieldHolder.
                                    String fieldHolderType = Intrinsics.areEqual(type, "Boolean") ? "booleanHolder" : (Intrinsics.areEqual(type, "Multiselect") && !Intrinsics.areEqual(binder.emptyValue, binder.getPropertyValue(field, binder.ticketDetails, true))) ? "multiPickListHolder" : "fieldHolder";
                                    if ("assigneeId".equals(field.getApiName())) {
                                        fieldHolderType = "assignToHolder";
                                    }
                                    String fieldApiName = field.getApiName();
                                    actualFieldsData.put(fieldApiName, new CustomFieldHolder(field, binder.getPropertyValue(field, binder.ticketDetails, false), section.getSectionName(), false));
                                    sectionsHolders.put(fieldApiName, new ZPlatformContentPatternData(Objects.requireNonNull(field.getId()), new CustomFieldHolder(field, binder.getPropertyValue(field, binder.ticketDetails, true), section.getSectionName(), false), fieldHolderType, null, 8, null));
                                }
                            }
                        }
                        // This follows the same rule as the first loop. Excluded fields, and those
                        // for which isSupportedOrgFeature is true, are recorded in
                        // actualFieldsData without a section name. The others were recorded above
                        // with their section name.
                        if (!excludedApiNames.contains(field.getApiName())) {
                            if (!LocalDataCallback.isSupportedOrgFeature(binder.getContext(), field.getApiName())) {
                                continue;
                            }
                        }
                        actualFieldsData.put(field.getApiName(), new CustomFieldHolder(field, binder.getPropertyValue(field, binder.ticketDetails, false), null, false));
                    }
                }
            }
        } else {
            assigneeField = null;
        }
        // The assignee row is added only when the ticket has an assignee. It goes into rowsByKey
        // before the other rows so that it heads the list.
        if (assigneeField != null) {
            Ticket ticket4 = binder.ticketDetails;
            if ((ticket4 != null ? ticket4.getAssignee() : null) != null) {
                String assigneeApiName = assigneeField.getApiName();
                actualFieldsData.put(assigneeApiName, new CustomFieldHolder(assigneeField, binder.getPropertyValue(assigneeField, binder.ticketDetails, false), null, false));
                rowsByKey.put(assigneeApiName, new ZPlatformContentPatternData(Objects.requireNonNull(assigneeField.getId()), new CustomFieldHolder(assigneeField, binder.getPropertyValue(assigneeField, binder.ticketDetails, true), null, false), "assignToHolder", null, 8, null));
            }
        }
        rowsByKey.putAll(sectionsHolders);
        TicketField secondaryContactField = binder.secondaryContactField;
        if (secondaryContactField != null) {
            TicketBinderUtil.Companion.getInstance(binder.getContext()).updateTooltipForCC(secondaryContactField);
            // The field's api name is replaced by its name before its values are looked up and its
            // row is built.
            secondaryContactField.setApiName(secondaryContactField.getName());
            String propertyValue = binder.getPropertyValue(secondaryContactField, binder.ticketDetails, true);
            actualFieldsData.put("secondaryContacts", new CustomFieldHolder(secondaryContactField, binder.getPropertyValue(secondaryContactField, binder.ticketDetails, false), null, false));
            // The row is kept on the binder as secondaryContactFieldData as well as placed last in
            // rowsByKey, so other binder code can reach it directly.
            binder.secondaryContactFieldData = new ZPlatformContentPatternData(Objects.requireNonNull(secondaryContactField.getId()), new CustomFieldHolder(secondaryContactField, propertyValue, null, false), "ccFieldHolder", null, 8, null);
            rowsByKey.put("secondaryContacts", binder.secondaryContactFieldData);
        }
        // Layout rules receive both the raw values and the keyed rows and return the list of rows
        // to show. When attachments exist, they are appended after it under a header that uses the
        // common attachments id.
        ArrayList rows = binder.checkAndValidateForLayoutRules(binder.layoutRulesList, actualFieldsData, rowsByKey);
        if (!binder.attachList.isEmpty()) {
            String attachmentsId = ZDPCommonConstants.Companion.getATTACHMENTS_ID();
            rows.add(new ZPlatformContentPatternData(attachmentsId, new CustomFieldHolder(new TicketField(), null, binder.getDeskCommonUtil().getString(binder.getContext(), com.zoho.desk.asap.common.R.string.DeskPortal_Label_attachments), true), "sectionHolder", null, 8, null));
            rows.addAll(binder.attachList);
        }
        // These lookups read sectionsHolders, so dueData and statusViewData are null when no row
        // was built for those api names. onHoldTime is always present.
        binder.dueDateData = (ZPlatformContentPatternData) sectionsHolders.get("dueDate");
        binder.statusViewData = (ZPlatformContentPatternData) sectionsHolders.get("status");
        binder.onHoldSinceData = (ZPlatformContentPatternData) sectionsHolders.get("onHoldTime");
        // The binder's list is replaced before onLoaded runs, so both hold the same rows.
        binder.getCurrentListData().clear();
        binder.getCurrentListData().addAll(rows);
        this.onLoaded.invoke(rows);
    }

    @Override
    public final Object invoke() {
        populateTicketFields();
        return Unit.INSTANCE;
    }
}
