package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.utils.CustomFieldHolder;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import java.util.ArrayList;

import unnamed.LambdaBase;
import unnamed.NullaryFunction;
import unnamed.UnaryFunction;
import unnamed.UnitValue;

/**
 * Builds the filter screen rows, registers each row in viewDataMap under its id, and hands the
 * list to the callback.
 */
public final class FilterItemsBuilder extends LambdaBase implements NullaryFunction {
    public final UnaryFunction callback;
    public final TicketFilterBinder ticketFilterBinder;

    public FilterItemsBuilder(TicketFilterBinder ticketFilterBinder, UnaryFunction function1) {
        super(0);
        this.ticketFilterBinder = ticketFilterBinder;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        ZPlatformContentPatternData zPlatformContentPatternData;
        ArrayList arrayList = new ArrayList();
        // The department picker appears only when departments exist. The row id "1002" must match
        // its viewDataMap key so later lookups find this row.
        if (!this.ticketFilterBinder.deptList.isEmpty()) {
            CustomFieldHolder customFieldHolder = new CustomFieldHolder(null, this.ticketFilterBinder.currentDepartmentName, this.ticketFilterBinder.getDeskCommonUtil().getString(this.ticketFilterBinder.getContext(), R.string.DeskPortal_Ticket_Label_dept), false);
            zPlatformContentPatternData = new ZPlatformContentPatternData("1002", customFieldHolder, "Picklist", null);
            arrayList.add(zPlatformContentPatternData);
            this.ticketFilterBinder.viewDataMap.put("1002", zPlatformContentPatternData);
        }
        // The accounts picker follows the same rule under "1003" and appears only when accounts
        // exist.
        if (!this.ticketFilterBinder.accountsList.isEmpty()) {
            CustomFieldHolder customFieldHolder2 = new CustomFieldHolder(null, this.ticketFilterBinder.currentAccountsName, this.ticketFilterBinder.getDeskCommonUtil().getString(this.ticketFilterBinder.getContext(), R.string.DeskPortal_Ticket_Label_account), false);
            zPlatformContentPatternData = new ZPlatformContentPatternData("1003", customFieldHolder2, "Picklist", null);
            arrayList.add(zPlatformContentPatternData);
            this.ticketFilterBinder.viewDataMap.put("1003", zPlatformContentPatternData);
        }
        // The header and the "my tickets" row (1101) appear if either flag is on. Team (1102) and
        // CC (1103) rows then depend on their own flags. For example, only CC enabled gives
        // header, 1101, 1103.
        if (this.ticketFilterBinder.getPrefUtil().isAccountsTicketsEnabled() || this.ticketFilterBinder.getPrefUtil().isCCTicketsEnabled()) {
            ZPlatformContentPatternData zPlatformContentPatternData2 = new ZPlatformContentPatternData(this.ticketFilterBinder.TICKETS_ID, this.ticketFilterBinder.getDeskCommonUtil().getString(this.ticketFilterBinder.getContext(), R.string.DeskPortal_Ticket_Label_tickets), "filterHeaderCell", null);
            this.ticketFilterBinder.viewDataMap.put(this.ticketFilterBinder.TICKETS_ID, zPlatformContentPatternData2);
            arrayList.add(zPlatformContentPatternData2);
            // List order is the display order: header, my tickets, team, then CC.
            ZPlatformContentPatternData zPlatformContentPatternData3 = new ZPlatformContentPatternData("1101", this.ticketFilterBinder.getDeskCommonUtil().getString(this.ticketFilterBinder.getContext(), com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_myticket_title), "filterCell", null);
            this.ticketFilterBinder.viewDataMap.put("1101", zPlatformContentPatternData3);
            arrayList.add(zPlatformContentPatternData3);
            if (this.ticketFilterBinder.getPrefUtil().isAccountsTicketsEnabled()) {
                ZPlatformContentPatternData zPlatformContentPatternData4 = new ZPlatformContentPatternData("1102", this.ticketFilterBinder.getDeskCommonUtil().getString(this.ticketFilterBinder.getContext(), R.string.DeskPortal_Ticket_Label_team_tickets), "filterCell", null);
                this.ticketFilterBinder.viewDataMap.put("1102", zPlatformContentPatternData4);
                arrayList.add(zPlatformContentPatternData4);
            }
            if (this.ticketFilterBinder.getPrefUtil().isCCTicketsEnabled()) {
                ZPlatformContentPatternData zPlatformContentPatternData5 = new ZPlatformContentPatternData("1103", this.ticketFilterBinder.getDeskCommonUtil().getString(this.ticketFilterBinder.getContext(), R.string.DeskPortal_Ticket_Label_cc_tickets), "filterCell", null);
                this.ticketFilterBinder.viewDataMap.put("1103", zPlatformContentPatternData5);
                arrayList.add(zPlatformContentPatternData5);
            }
        }
        // Always invoked, with an empty list when no condition holds.
        this.callback.invoke(arrayList);
        return UnitValue.INSTANCE;
    }
}
