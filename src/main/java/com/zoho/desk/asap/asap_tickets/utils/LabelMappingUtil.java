package com.zoho.desk.asap.asap_tickets.utils;

import com.zoho.desk.asap.api.response.TicketField;

import java.util.HashMap;

/**
 * Section and field labels that the one relabelled org (see TicketsAPIRepo) shows under other
 * names: label as the portal sends it, to the label shown. No mapping is known to this build, so
 * labels stay as received until entries are put here.
 */
public class LabelMappingUtil {
    public static final HashMap<String, String> labelMap = new HashMap<>();

    /** The field's label and section names as the portal's own labels map them. */
    public void translateField(TicketField field) {
        if (field != null && field.getDisplayLabel() != null && labelMap.get(field.getDisplayLabel()) != null
                && !labelMap.get(field.getDisplayLabel()).isEmpty()) {
            field.setDisplayLabel(labelMap.get(field.getDisplayLabel()));
        }
    }
}
