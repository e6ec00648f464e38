/*
 * Takes the loaded department list and either shows it as rows or, when exactly one department
 * exists, selects it and moves straight to the ticket layout screen. The binder holds the shared
 * state: total list, current and old list data, the search-allowed and data-loaded flags, and the
 * selected department. Only the first multi-row load decides whether search is offered and redraws
 * the top navigation bar.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import android.os.Bundle;

import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class DepartmentListLoadHandler extends Lambda implements Function1 {
    public final DepartmentsListBinder binder;
    public final Function1 listCallback;

    public DepartmentListLoadHandler(DepartmentsListBinder departmentsListBinder, Function1 function1) {
        super(1);
        this.binder = departmentsListBinder;
        this.listCallback = function1;
    }

    @Override
    public final Object invoke(Object o) {
        Iterable list = (ArrayList) o;
        ArrayList rows = new ArrayList();
        for (DepartmentEntity departmentEntity : (Iterable<DepartmentEntity>) list) {
            String id = departmentEntity.getId();
            // Departments without an id are skipped, so the single-department check counts only
            // departments that have one.
            if (id != null) {
                rows.add(new ZPlatformContentPatternData(id, departmentEntity, null, null));
            }
        }
        this.binder.getTotalList().clear();
        this.binder.getTotalList().addAll(rows);
        // Zero rows also take this branch, so an empty list reaches the callback instead of
        // rows.get(0) below.
        if (rows.size() != 1) {
            boolean searchAllowed = true;
            if (!this.binder.isDataLoaded()) {
                // Search is offered only above five rows: 5 rows turns it off, 6 leaves it on;
                // isDataLoaded makes this run once.
                if (rows.size() <= 5) {
                    searchAllowed = false;
                }
                this.binder.setSearchAllowed(searchAllowed);
                this.binder.setDataLoaded(true);
                ZPlatformOnUIHandler uiHandler = this.binder.getUiHandler();
                if (uiHandler != null) {
                    uiHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar);
                }
            }
            // Rows shown before are moved into the old list data before the current list is
            // replaced.
            this.binder.getOldListData().addAll(this.binder.getCurrentListData());
            this.binder.getCurrentListData().clear();
            this.binder.getCurrentListData().addAll(rows);
            this.listCallback.invoke(rows);
            return Unit.INSTANCE;
        }
        // A single department is picked automatically and the flow moves on to the ticket layout
        this.binder.selectedDepartment = (DepartmentEntity) ((ZPlatformContentPatternData) rows.get(0)).getData();
        final Bundle bundleExtra = this.binder.getBundle("onListItemClick");
        // The flag rides in the onListItemClick bundle that is passed on to the ticket layout
        // screen.
        bundleExtra.putBoolean("isDeptFinished", true);
        ZPlatformOnNavigationHandler navHandler = this.binder.getNavHandler();
        if (navHandler != null) {
            navHandler.startNavigation(ZPlatformNavigationData.Companion.invoke().passOn().add().passData(bundleExtra).finishCurrentScreen().setNavigationKey("ticketLayoutScreen").build());
        }
        return Unit.INSTANCE;
    }
}
