/*
 * For the captured ticket, it first un-hides the bottom actions and collects the status fields
 * from the binder's field map. It walks their status mappings to fill the binder's open and closed
 * status names and its closed and on-hold flags. It then hands the ticket to onResult, wrapped as
 * a pattern keyed by its id, and re-renders the collapsing header and the bottom navigation bar.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import android.text.TextUtils;

import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.response.TicketField;
import com.zoho.desk.asap.api.response.TicketStatusMapping;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Lambda;

import unnamed.StringChecks;
import kotlin.jvm.functions.Function0;
import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.StringComparisons;
import unnamed.ut3;

public final class TicketStatusMappingHandler extends Lambda implements Function0 {
    public final TicketDetailsBinder binder;
    public final Function1 onResult;
    public final Ticket ticket;

    public TicketStatusMappingHandler(TicketDetailsBinder ticketDetailsBinder, Ticket ticket, Function1 onResult) {
        super(0);
        this.binder = ticketDetailsBinder;
        this.onResult = onResult;
        this.ticket = ticket;
    }

    @Override
    public final Object invoke() {
        TicketDetailsBinder ticketDetailsBinder = this.binder;
        ticketDetailsBinder.setHideBottomActions(false);
        Map ticketFieldsList = ticketDetailsBinder.ticketFieldsList;
        // LinkedHashMap keeps the field map's iteration order, so the mappings below are visited
        // in that order.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) ticketFieldsList.entrySet()) {
            // This filter ignores case, but the loop below checks "status" case-sensitively. A
            // field whose API name is "Status" is therefore collected here but skipped there.
            if ("status".equalsIgnoreCase(((TicketField) entry.getValue()).getApiName())) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        // Resolve the open/closed status names and the current ticket's state from the status mappings
        TicketDetailsBinder detailsBinder = this.binder;
        for (Map.Entry statusEntry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            String key = (String) statusEntry.getKey();
            TicketField ticketField = (TicketField) statusEntry.getValue();
            if ("status".equals(ticketField.getApiName())) {
                for (TicketStatusMapping ticketStatusMapping : ticketField.getStatusMapping()) {
                    // openStatus is set only while it is null or StringChecks.T0 returns true for
                    // it. Once it holds a value that fails that check, later mappings do not
                    // replace it.
                    if (StringComparisons.A0(ticketStatusMapping.getMappingValue(), "open") && (detailsBinder.openStatus == null || StringChecks.T0(detailsBinder.openStatus))) {
                        detailsBinder.openStatus = ticketStatusMapping.getName();
                    }
                    // closedStatus is written only while it is null or empty, so the first mapping
                    // that passes the "closed" comparison wins.
                    if (StringComparisons.A0(ticketStatusMapping.getMappingValue(), "closed") && TextUtils.isEmpty(detailsBinder.closedStatus)) {
                        detailsBinder.closedStatus = ticketStatusMapping.getName();
                    }
                    Ticket ticketResponse = detailsBinder.ticketResponse;
                    // The flags are rewritten for each mapping that matches the ticket's status,
                    // so the last match decides. With no ticket response, the status passed is
                    // null.
                    if (ut3.i(ticketStatusMapping.getName(), ticketResponse != null ? ticketResponse.getStatus() : null)) {
                        detailsBinder.isClosed = StringComparisons.A0(ticketStatusMapping.getMappingValue(), "closed");
                        detailsBinder.isOnHold = StringComparisons.A0(ticketStatusMapping.getMappingValue(), "On Hold");
                    }
                }
            }
        }
        Function1 resultCallback = this.onResult;
        // requireNonNull throws NullPointerException if the ticket has no id, before onResult or
        // any rendering runs.
        resultCallback.invoke(new ZPlatformContentPatternData(Objects.requireNonNull(this.ticket.getId()), this.ticket, null, null));
        // Both segments are re-rendered only after the flags and the result are in place.
        ZPlatformOnUIHandler uiHandler = this.binder.getUiHandler();
        if (uiHandler != null) {
            uiHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader);
        }
        ZPlatformOnUIHandler uiHandler2 = this.binder.getUiHandler();
        if (uiHandler2 != null) {
            uiHandler2.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar);
        }
        return Unit.a;
    }
}
