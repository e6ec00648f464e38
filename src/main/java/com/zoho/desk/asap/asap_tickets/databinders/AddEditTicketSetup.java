/*
 * Builds the rows of the add or edit ticket form from data the binder has already loaded, and
 * passes them to onSuccess, or passes the binder's stored exception to onFailure. For a new ticket
 * it first matches the caller's pre-fill values to the layout's fields by API name and checks each
 * value against the field's type. It stores the accepted values in the shared TicketConfigHolder
 * map, keyed by department and then by layout. It then emits rows in a fixed order: CC field,
 * template picker, each section header followed by its visible fields, and one captcha row. Each
 * row is also registered by API name in the binder's propertyMap and patternDataMap, and by id in
 * fieldIdNameMap.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import android.text.TextUtils;
import android.util.Patterns;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.response.ASAPAccount;
import com.zoho.desk.asap.api.response.TicketField;
import com.zoho.desk.asap.api.response.TicketSection;
import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.utils.PreFillTicketField;
import com.zoho.desk.asap.asap_tickets.utils.TicketBinderUtil;
import com.zoho.desk.asap.asap_tickets.utils.CustomFieldHolder;
import com.zoho.desk.asap.asap_tickets.utils.TicketConfigHolder;
import com.zoho.desk.asap.common.utils.ZDPCommonUtil;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Intrinsics;

/**
 * A no-argument callback whose invoke reads the binder's sections, templates, accounts and captcha
 * fields and writes into the binder's maps, so it depends on those values being set on the binder
 * before it runs.
 */
public final class AddEditTicketSetup extends Lambda implements Function0 {
    public final AddEditTicketBinder binder;
    /**
     * onSuccess receives the finished list of ZPlatformContentPatternData rows; onFailure is
     * handed to invokeOnFail together with the binder's exception.
     */
    public final Function1 onSuccess;
    public final Function1 onFailure;

    public AddEditTicketSetup(AddEditTicketBinder addEditTicketBinder, Function1 function1, Function1 function12) {
        super(0);
        this.binder = addEditTicketBinder;
        this.onSuccess = function1;
        this.onFailure = function12;
    }

    @Override
    public final Object invoke() {
        // Pre-fills are checked only when a ticket is being created; in edit mode preFillFieldsMap
        // is left as it is.
        if (!this.binder.isTicketEdit) {
            final List<PreFillTicketField> preFillTicketFieldsList = this.binder.preFillTicketFieldsList;
            if (preFillTicketFieldsList != null) {
                TicketConfigHolder ticketUtil = this.binder.ticketUtil;
                final ArrayList<TicketSection> sectionsList = this.binder.sectionsList;
                String deptId = this.binder.deptId;
                String layoutId = this.binder.layoutId;
                HashMap<String, HashMap<String, List<PreFillTicketField>>> preFillFieldsMap = ticketUtil.preFillFieldsMap;
                // Accepted pre-fills are collected in section and field order, not in the order
                // the caller supplied them.
                final List<PreFillTicketField> acceptedPreFills = new ArrayList<>();
                if (sectionsList != null) {
                    Iterator<TicketSection> it = sectionsList.iterator();
                    while (it.hasNext()) {
                        for (TicketField ticketField : it.next().getFields()) {
                            // A contactId field is matched against a pre-fill named "contactName",
                            // so a pre-fill with fieldApiName "contactName" is checked against the
                            // contactId field's type.
                            String apiName = "contactId".equalsIgnoreCase(ticketField.getApiName()) ? "contactName" : ticketField.getApiName();
                            int index = -1;
                            // The comparison is exact and case-sensitive, and the first pre-fill
                            // with a matching name wins; later duplicates are never looked at.
                            for (int i = 0; i < preFillTicketFieldsList.size(); i++) {
                                if (preFillTicketFieldsList.get(i).getFieldApiName().equals(apiName)) {
                                    index = i;
                                    break;
                                }
                            }
                            if (index != -1) {
                                PreFillTicketField preFillTicketField = preFillTicketFieldsList.get(index);
                                String type = ticketField.getType();
                                List<String> allowedValues = ticketField.getAllowedValues();
                                boolean isValid = false;
                                Object fieldValue = preFillTicketField.getFieldValue();
                                // Lookup fields are always refused, whatever value is given.
                                if ("lookup".equalsIgnoreCase(type)) {
                                    ZohoDeskPortalSDK.Logger.checkAndLogMessage(ticketField.getApiName() + " field is " + type + " and cannot be pre filled.");
                                } else {
                                    String logMessage = null;
                                    if ("date".equalsIgnoreCase(type)) {
                                        if (fieldValue instanceof String) {
                                            try {
                                                // The parse result is dropped; only success counts.
                                                // The parse is strict, so a day of 32 fails instead
                                                // of rolling into the next month.
                                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                                                dateFormat.setLenient(false);
                                                // DateFormat.parse(String) need not use the whole
                                                // string, so text after a valid date such as
                                                // "05-03-2024xyz" still parses.
                                                dateFormat.parse((String) fieldValue);
                                                isValid = true;
                                            } catch (ParseException e) {
                                                // An unparsable date is skipped without a log message.
                                            }
                                        } else {
                                            logMessage = ticketField.getApiName() + " field is Date. The given value is invalid date format.";
                                        }
                                    } else if ("datetime".equalsIgnoreCase(type)) {
                                        if (fieldValue instanceof String) {
                                            try {
                                                // This formatter keeps the default lenient mode, so
                                                // out-of-range parts roll over instead of failing.
                                                new SimpleDateFormat("dd-MM-yyyy HH:mm a").parse((String) fieldValue);
                                                isValid = true;
                                            } catch (ParseException e) {
                                                // An unparsable date time is skipped without a log message.
                                            }
                                        } else {
                                            logMessage = ticketField.getApiName() + " field is Date time. The given value is invalid date time format.";
                                        }
                                    } else if ("multiselect".equalsIgnoreCase(type)) {
                                        // Every element of the list must appear in allowedValues;
                                        // an empty list passes because containsAll of an empty
                                        // list is true.
                                        if (fieldValue instanceof List) {
                                            if (allowedValues.containsAll((List) fieldValue)) {
                                                isValid = true;
                                            } else {
                                                logMessage = ticketField.getApiName() + " field is Multi select. The given value contains not allowed values.";
                                            }
                                        } else {
                                            logMessage = ticketField.getApiName() + " field is Multi select. And the value should be List of allowed values. The given value is invalid.";
                                        }
                                    } else if ("picklist".equalsIgnoreCase(type)) {
                                        // The value must equal an allowed value exactly, so "high"
                                        // does not match "High".
                                        if (fieldValue instanceof String) {
                                            if (allowedValues.contains(fieldValue)) {
                                                isValid = true;
                                            } else {
                                                logMessage = ticketField.getApiName() + " fields is PickList. The given value is not present in allowed values.";
                                            }
                                        } else {
                                            logMessage = ticketField.getApiName() + " field is PickList. The given value is invalid.";
                                        }
                                    } else if ("boolean".equalsIgnoreCase(type)) {
                                        // Only a Boolean object passes; the string "true" is
                                        // refused.
                                        if (fieldValue instanceof Boolean) {
                                            isValid = true;
                                        } else {
                                            logMessage = ticketField.getApiName() + " field is Boolean. The given value is invalid.";
                                        }
                                    } else if ("email".equalsIgnoreCase(type)) {
                                        // Passing the pattern is not enough: isValidFieldValue can
                                        // still reject the value, and then nothing is logged
                                        // because logMessage stays null.
                                        if ((fieldValue instanceof String) && Patterns.EMAIL_ADDRESS.matcher((CharSequence) fieldValue).matches()) {
                                            isValid = TicketConfigHolder.isValidFieldValue(ticketField, (String) fieldValue);
                                        } else {
                                            logMessage = ticketField.getApiName() + " field is Email. The given value is invalid.";
                                        }
                                    } else if ("currency".equalsIgnoreCase(type) || "decimal".equalsIgnoreCase(type)) {
                                        // matched separates a value that fails the pattern, which
                                        // is logged, from one that passes the pattern but is
                                        // refused by isValidFieldValue, which is dropped silently.
                                        boolean matched = false;
                                        if (fieldValue instanceof String) {
                                            String value = (String) fieldValue;
                                            ticketField.getMaxLength();
                                            // With 2 decimal places the pattern is
                                            // ^\d+(\.(?=\d)\d{0,2})?$, so "12.50" passes and "12.505",
                                            // "-3" or "1,5" fail.
                                            if (value.matches("^\\d+(\\.(?=\\d)\\d{0," + ticketField.getDecimalPlaces() + "})?$")) {
                                                matched = true;
                                                isValid = TicketConfigHolder.isValidFieldValue(ticketField, value);
                                            }
                                        }
                                        if (!matched) {
                                            logMessage = ticketField.getApiName() + " field is " + type + ". The given value is invalid.";
                                        }
                                    } else if ("percent".equalsIgnoreCase(type)) {
                                        boolean matched = false;
                                        if (fieldValue instanceof String) {
                                            String value = (String) fieldValue;
                                            // The fraction has no digit limit and the percent sign
                                            // is optional, so "40", "12.5" and "12.5%" pass, but
                                            // "-3" and ".5" fail.
                                            if (value.matches("^\\d+(\\.\\d+)?(%)?$")) {
                                                matched = true;
                                                isValid = TicketConfigHolder.isValidFieldValue(ticketField, value);
                                            }
                                        }
                                        if (!matched) {
                                            logMessage = ticketField.getApiName() + " field is " + type + ". The given value is invalid.";
                                        }
                                    } else if ("phone".equalsIgnoreCase(type)) {
                                        // Android's Patterns.PHONE decides the format; the field's
                                        // own rules are checked afterwards by isValidFieldValue.
                                        if ((fieldValue instanceof String) && Patterns.PHONE.matcher((CharSequence) fieldValue).matches()) {
                                            isValid = TicketConfigHolder.isValidFieldValue(ticketField, (String) fieldValue);
                                        } else {
                                            logMessage = ticketField.getApiName() + " field is Phone. The given value is invalid.";
                                        }
                                    } else if ("url".equalsIgnoreCase(type)) {
                                        if ((fieldValue instanceof String) && Patterns.WEB_URL.matcher((CharSequence) fieldValue).matches()) {
                                            isValid = TicketConfigHolder.isValidFieldValue(ticketField, (String) fieldValue);
                                        } else {
                                            logMessage = ticketField.getApiName() + " field is URL. The given value is invalid.";
                                        }
                                    } else if ("number".equalsIgnoreCase(type)) {
                                        // Only the characters 0 to 9 count as digits here, so "-5"
                                        // and "5.0" are logged as invalid.
                                        if ((fieldValue instanceof String) && TextUtils.isDigitsOnly((CharSequence) fieldValue)) {
                                            isValid = TicketConfigHolder.isValidFieldValue(ticketField, (String) fieldValue);
                                        } else {
                                            logMessage = ticketField.getApiName() + " field is Number. The given value is invalid.";
                                        }
                                    } else if ("text".equalsIgnoreCase(type) || "textarea".equalsIgnoreCase(type)) {
                                        // Text fields check only that the value is a String before
                                        // isValidFieldValue applies the field's rules.
                                        if (fieldValue instanceof String) {
                                            isValid = TicketConfigHolder.isValidFieldValue(ticketField, (String) fieldValue);
                                        } else {
                                            logMessage = ticketField.getApiName() + " field is " + type + ". The given value is invalid.";
                                        }
                                    } else {
                                        // Other field types are taken over without validation.
                                        isValid = true;
                                    }
                                    // A refused value with no logMessage, such as an unparsable
                                    // date or a value rejected by isValidFieldValue, is dropped
                                    // without a log entry.
                                    if (isValid) {
                                        acceptedPreFills.add(preFillTicketField);
                                    } else if (logMessage != null) {
                                        ZohoDeskPortalSDK.Logger.checkAndLogMessage(logMessage);
                                    }
                                }
                            }
                        }
                    }
                }
                // The department's existing map is reused, so saving layout "l2" for department
                // "d1" keeps the list already stored for "l1".
                HashMap<String, List<PreFillTicketField>> layoutPreFills = new HashMap<>();
                if (preFillFieldsMap.get(deptId) != null) {
                    layoutPreFills = preFillFieldsMap.get(deptId);
                }
                // The list for this layout replaces any list stored by an earlier run, even when
                // the new list is empty.
                layoutPreFills.put(layoutId, acceptedPreFills);
                preFillFieldsMap.put(deptId, layoutPreFills);
            }
        }
        // Rows are added in the order the form shows them.
        final ArrayList<ZPlatformContentPatternData> rows = new ArrayList<>();
        TicketField ccField = this.binder.ccField;
        if (ccField != null) {
            // The tooltip is set on ccField before the holder wraps it.
            TicketBinderUtil.Companion.getInstance(this.binder.getContext()).updateTooltipForCC(ccField);
            final CustomFieldHolder customFieldHolder = new CustomFieldHolder(ccField, null, null, false);
            this.binder.propertyMap.put(ccField.getApiName(), customFieldHolder);
            this.binder.fieldIdNameMap.put(ccField.getId(), ccField.getApiName());
            // A null CC API name throws here; the row uses the "ChipForEmail" pattern instead of
            // the field's own type.
            final ZPlatformContentPatternData zPlatformContentPatternData = new ZPlatformContentPatternData(Objects.requireNonNull(ccField.getApiName()), customFieldHolder, "ChipForEmail", null, 8, null);
            this.binder.patternDataMap.put(ccField.getApiName(), zPlatformContentPatternData);
            rows.add(zPlatformContentPatternData);
        }
        // The template picker appears only when templates exist; it is built from a new
        // TicketField with id and API name "template", so it belongs to no section.
        if (this.binder.currentTemplatesList.size() > 0) {
            final TicketField templateField = new TicketField();
            templateField.setApiName("template");
            templateField.setId("template");
            templateField.setDisplayLabel(this.binder.getDeskCommonUtil().getString(this.binder.getContext(), R.string.DeskPortal_Label_ticket_template));
            templateField.setType("Picklist");
            final CustomFieldHolder customFieldHolder2 = new CustomFieldHolder(templateField, null, null, false);
            final ZPlatformContentPatternData zPlatformContentPatternData2 = new ZPlatformContentPatternData("template", customFieldHolder2, "Picklist", null, 8, null);
            this.binder.propertyMap.put(templateField.getApiName(), customFieldHolder2);
            this.binder.fieldIdNameMap.put(templateField.getId(), templateField.getApiName());
            this.binder.patternDataMap.put(templateField.getApiName(), zPlatformContentPatternData2);
            rows.add(zPlatformContentPatternData2);
        }
        // unit stays null only when sectionsList is null, and that selects the failure path below.
        Object unit = null;
        if (this.binder.sectionsList != null) {
            Iterator<TicketSection> sectionIterator = this.binder.sectionsList.iterator();
            while (sectionIterator.hasNext()) {
                TicketSection section = sectionIterator.next();
                // Each section starts with a header row keyed by its name; two sections with the
                // same name both get rows, but the later one replaces the earlier one in
                // patternDataMap.
                final ZPlatformContentPatternData zPlatformContentPatternData3 = new ZPlatformContentPatternData(Objects.requireNonNull(section.getSectionName()), new CustomFieldHolder(null, null, section.getSectionName(), true), "SectionHolder", null, 8, null);
                this.binder.patternDataMap.put(section.getSectionName(), zPlatformContentPatternData3);
                rows.add(zPlatformContentPatternData3);
                Iterator<TicketField> fieldIterator = section.getFields().iterator();
                while (fieldIterator.hasNext()) {
                    TicketField field = fieldIterator.next();
                    this.binder.tanslationUtil.translateField(field);
                    // The captcha field is added separately after all sections.
                    if (field != null && !Intrinsics.areEqual(field.getApiName(), "captchaText") && field.getId() != null) {
                        // A signed-out user always gets the contactId field; otherwise the field
                        // needs a non-empty API name and must pass isAllowedField.
                        boolean isAllowed = (!this.binder.getPrefUtil().isUserSignedIn() && "contactId".equalsIgnoreCase(field.getApiName())) || (!TextUtils.isEmpty(field.getApiName()) && this.binder.isAllowedField(field));
                        boolean isHiddenField = this.binder.isHiddenField(field);
                        // Hidden fields get no row, but allowed ones are kept in
                        // hiddenFieldsToCheckForPreFill.
                        if (isHiddenField && isAllowed) {
                            this.binder.hiddenFieldsToCheckForPreFill.add(field);
                        }
                        // accountId is shown whenever accounts exist, even if it is not otherwise
                        // allowed; read-only and hidden fields never get a row.
                        if ((isAllowed || (Intrinsics.areEqual(field.getApiName(), "accountId") && !this.binder.accountsList.isEmpty())) && !field.isReadOnly() && !isHiddenField) {
                            // The row's pattern comes from field.getType(), so these overrides
                            // change the row's layout: subject uses "Subject", contactId uses
                            // plain "Text", and the email field becomes mandatory.
                            if ("email".equalsIgnoreCase(field.getApiName())) {
                                field.setIsMandatory(true);
                            } else if (Intrinsics.areEqual(field.getApiName(), "subject")) {
                                field.setType("Subject");
                            } else if ("contactId".equalsIgnoreCase(field.getApiName())) {
                                field.setType("Text");
                            }
                            // The holder starts with the field's default value; the account branch
                            // below may replace it.
                            final CustomFieldHolder customFieldHolder3 = new CustomFieldHolder(field, field.getDefaultValue(), section.getSectionName(), false);
                            if ("accountId".equals(field.getApiName())) {
                                // The first account whose mappingType is "PRIMARY" is preselected:
                                // its id goes to currentAccountId and its name becomes the default
                                // shown. If no account is primary, the field default stays.
                                ArrayList<ASAPAccount> primaryAccounts = new ArrayList<>();
                                for (ASAPAccount account : this.binder.accountsList) {
                                    if (Intrinsics.areEqual(account.getMappingType(), "PRIMARY")) {
                                        primaryAccounts.add(account);
                                    }
                                }
                                if (!primaryAccounts.isEmpty()) {
                                    ASAPAccount aSAPAccount = primaryAccounts.get(0);
                                    if (aSAPAccount != null) {
                                        this.binder.currentAccountId = aSAPAccount.getId();
                                        customFieldHolder3.defaultValue = aSAPAccount.getAccountName();
                                    }
                                }
                            }
                            this.binder.fieldIdNameMap.put(field.getId(), field.getApiName());
                            // Dependency ids are filled for each shown field in section order,
                            // after its id is registered in fieldIdNameMap.
                            this.binder.checkAndFillDependencyFieldIds(customFieldHolder3);
                            ZPlatformContentPatternData zPlatformContentPatternData4 = new ZPlatformContentPatternData(Objects.requireNonNull(field.getApiName()), customFieldHolder3, field.getType(), section.getSectionName());
                            this.binder.propertyMap.put(field.getApiName(), customFieldHolder3);
                            this.binder.patternDataMap.put(field.getApiName(), zPlatformContentPatternData4);
                            rows.add(zPlatformContentPatternData4);
                        }
                    }
                }
            }
            // Only one captcha row is added, after all sections, and captchaField takes priority
            // over oldCaptchaField. The binder's field object is renamed so that its API name and
            // id match the row key.
            if (this.binder.captchaField != null) {
                TicketField captchaField = this.binder.captchaField;
                captchaField.setApiName("captchaText");
                captchaField.setId("captchaText");
                final CustomFieldHolder customFieldHolder4 = new CustomFieldHolder(this.binder.captchaField, null, null, false);
                final ZPlatformContentPatternData zPlatformContentPatternData5 = new ZPlatformContentPatternData("captchaText", customFieldHolder4, captchaField.getType(), null, 8, null);
                this.binder.propertyMap.put(captchaField.getApiName(), customFieldHolder4);
                this.binder.fieldIdNameMap.put(captchaField.getId(), captchaField.getApiName());
                this.binder.patternDataMap.put(captchaField.getApiName(), zPlatformContentPatternData5);
                rows.add(zPlatformContentPatternData5);
            } else if (this.binder.oldCaptchaField != null) {
                TicketField oldCaptchaField = this.binder.oldCaptchaField;
                oldCaptchaField.setApiName("oldCaptchaText");
                oldCaptchaField.setId("oldCaptchaText");
                final CustomFieldHolder customFieldHolder5 = new CustomFieldHolder(this.binder.oldCaptchaField, null, null, false);
                final ZPlatformContentPatternData zPlatformContentPatternData6 = new ZPlatformContentPatternData("oldCaptchaText", customFieldHolder5, "OldCaptcha", null, 8, null);
                this.binder.propertyMap.put(oldCaptchaField.getApiName(), customFieldHolder5);
                this.binder.fieldIdNameMap.put(oldCaptchaField.getId(), oldCaptchaField.getApiName());
                this.binder.patternDataMap.put(oldCaptchaField.getApiName(), zPlatformContentPatternData6);
                rows.add(zPlatformContentPatternData6);
            }
            // isDataLoaded is set before onSuccess runs, so the binder already counts as loaded
            // while the rows are handled.
            this.binder.isDataLoaded = true;
            this.onSuccess.invoke(rows);
            unit = Unit.INSTANCE;
        }
        // On this path the CC and template rows built above are discarded, but their entries stay
        // in the binder's maps.
        if (unit == null) {
            ZDPCommonUtil.Companion.getInstance(this.binder.getContext()).invokeOnFail(this.onFailure, this.binder.exception, Boolean.FALSE);
            // The exception is cleared once reported, so a later failure does not pass it on
            // again.
            this.binder.exception = null;
        }
        return Unit.INSTANCE;
    }
}
