package com.zoho.desk.asap.asap_tickets.utils;

import java.util.Collections;
import java.util.Set;

/**
 * Ticket fields shown only for the one org that has them enabled (see
 * LocalDataCallback.isSupportedOrgFeature). None is known to this build.
 */
public class TicketsOrgFeatures {
    public static final Set<String> SUPPORTED_ORG_FEATURES = Collections.emptySet();
}
