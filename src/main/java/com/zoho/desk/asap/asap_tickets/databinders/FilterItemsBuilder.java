/*
 * Builds the rows of the ticket filter screen and returns them through the callback passed to the
 * constructor. Each row is a ZPlatformContentPatternData that is added to the list and also stored
 * in the filter binder's viewDataMap under the same key. Later lookups by key therefore find the
 * same row object that was rendered. The rows come in a fixed order: the department picker, the
 * account picker, then a tickets header followed by the ticket-scope cells.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.utils.CustomFieldHolder;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public final class FilterItemsBuilder extends Lambda implements Function0 {
    public final Function1 callback;
    public final TicketFilterBinder ticketFilterBinder;

    public FilterItemsBuilder(TicketFilterBinder ticketFilterBinder, Function1 function1) {
        super(0);
        this.ticketFilterBinder = ticketFilterBinder;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        ZPlatformContentPatternData pickerRow;
        ArrayList rows = new ArrayList();
        // The department picker ("1002") appears only when departments were loaded. It shows the
        // current department name and a localized label.
        if (!this.ticketFilterBinder.deptList.isEmpty()) {
            CustomFieldHolder departmentHolder = new CustomFieldHolder(null, this.ticketFilterBinder.currentDepartmentName, this.ticketFilterBinder.getDeskCommonUtil().getString(this.ticketFilterBinder.getContext(), R.string.DeskPortal_Ticket_Label_dept), false);
            pickerRow = new ZPlatformContentPatternData("1002", departmentHolder, "Picklist", null);
            rows.add(pickerRow);
            this.ticketFilterBinder.viewDataMap.put("1002", pickerRow);
        }
        // The account picker ("1003") follows the same rule, based on accountsList.
        if (!this.ticketFilterBinder.accountsList.isEmpty()) {
            CustomFieldHolder accountsHolder = new CustomFieldHolder(null, this.ticketFilterBinder.currentAccountsName, this.ticketFilterBinder.getDeskCommonUtil().getString(this.ticketFilterBinder.getContext(), R.string.DeskPortal_Ticket_Label_account), false);
            pickerRow = new ZPlatformContentPatternData("1003", accountsHolder, "Picklist", null);
            rows.add(pickerRow);
            this.ticketFilterBinder.viewDataMap.put("1003", pickerRow);
        }
        // The tickets header and the "1101" row exist only when accounts tickets or CC tickets are
        // enabled. Team ("1102") and CC ("1103") rows depend on their own flag. For example, with
        // departments loaded, no accounts and only CC enabled, the rows are 1002, TICKETS_ID,
        // 1101, 1103.
        if (this.ticketFilterBinder.getPrefUtil().isAccountsTicketsEnabled() || this.ticketFilterBinder.getPrefUtil().isCCTicketsEnabled()) {
            ZPlatformContentPatternData headerRow = new ZPlatformContentPatternData(this.ticketFilterBinder.TICKETS_ID, this.ticketFilterBinder.getDeskCommonUtil().getString(this.ticketFilterBinder.getContext(), R.string.DeskPortal_Ticket_Label_tickets), "filterHeaderCell", null);
            this.ticketFilterBinder.viewDataMap.put(this.ticketFilterBinder.TICKETS_ID, headerRow);
            rows.add(headerRow);
            ZPlatformContentPatternData myTicketsRow = new ZPlatformContentPatternData("1101", this.ticketFilterBinder.getDeskCommonUtil().getString(this.ticketFilterBinder.getContext(), com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_myticket_title), "filterCell", null);
            this.ticketFilterBinder.viewDataMap.put("1101", myTicketsRow);
            rows.add(myTicketsRow);
            if (this.ticketFilterBinder.getPrefUtil().isAccountsTicketsEnabled()) {
                ZPlatformContentPatternData teamTicketsRow = new ZPlatformContentPatternData("1102", this.ticketFilterBinder.getDeskCommonUtil().getString(this.ticketFilterBinder.getContext(), R.string.DeskPortal_Ticket_Label_team_tickets), "filterCell", null);
                this.ticketFilterBinder.viewDataMap.put("1102", teamTicketsRow);
                rows.add(teamTicketsRow);
            }
            if (this.ticketFilterBinder.getPrefUtil().isCCTicketsEnabled()) {
                ZPlatformContentPatternData ccTicketsRow = new ZPlatformContentPatternData("1103", this.ticketFilterBinder.getDeskCommonUtil().getString(this.ticketFilterBinder.getContext(), R.string.DeskPortal_Ticket_Label_cc_tickets), "filterCell", null);
                this.ticketFilterBinder.viewDataMap.put("1103", ccTicketsRow);
                rows.add(ccTicketsRow);
            }
        }
        // The callback is invoked synchronously. It receives an empty list when there are no
        // departments, no accounts and neither flag is set.
        this.callback.invoke(rows);
        return Unit.INSTANCE;
    }
}
