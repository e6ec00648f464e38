/*
 * Turns a loaded department list into lookup rows for the bottom sheet. When the binder has a
 * search string, departments are first narrowed by their portal name. Each remaining department
 * with an id is then appended to the captured items list, tagged "selectedCell" if the binder
 * reports it selected. The list then goes to invokeSuccess with the success and failure callbacks.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import android.text.TextUtils;

import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Lambda;

import unnamed.StringUtils;
import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class DepartmentFilterHandler extends Lambda implements Function1 {
    public final AddEditTicketLookupBottomSheetBinder binder;
    public final Function1 onFailure;
    public final Function1 onSuccess;
    public final ArrayList<ZPlatformContentPatternData> items;

    public DepartmentFilterHandler(AddEditTicketLookupBottomSheetBinder addEditTicketLookupBottomSheetBinder, ArrayList<ZPlatformContentPatternData> items, Function1 onSuccess, Function1 onFailure) {
        super(1);
        this.binder = addEditTicketLookupBottomSheetBinder;
        this.items = items;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList<DepartmentEntity> departments = (ArrayList<DepartmentEntity>) obj;
        Iterable<DepartmentEntity> iterable;
        // TextUtils.isEmpty treats null and "" alike, so both leave the full list unfiltered.
        if (TextUtils.isEmpty(this.binder.getSearchString())) {
            iterable = departments;
        } else {
            // Keep only departments whose portal name matches the search string
            AddEditTicketLookupBottomSheetBinder addEditTicketLookupBottomSheetBinder = this.binder;
            ArrayList<DepartmentEntity> filteredList = new ArrayList<>();
            Iterator<DepartmentEntity> it = departments.iterator();
            while (it.hasNext()) {
                DepartmentEntity next = it.next();
                String nameInCustomerPortal = next.getNameInCustomerPortal();
                // While a search is active, a department without a portal name is dropped, because
                // there is nothing to match against.
                if (nameInCustomerPortal != null) {
                    String searchString = addEditTicketLookupBottomSheetBinder.getSearchString();
                    if (StringUtils.contains(nameInCustomerPortal, searchString, true)) {
                        filteredList.add(next);
                    }
                }
            }
            iterable = filteredList;
        }
        // Rows are appended, not replaced, so anything already in the captured list stays ahead of
        // these rows.
        ArrayList<ZPlatformContentPatternData> contentList = this.items;
        AddEditTicketLookupBottomSheetBinder lookupBinder = this.binder;
        for (DepartmentEntity departmentEntity : iterable) {
            String id = departmentEntity.getId();
            // A department with a null id gets no row, even if it matched the search.
            if (id != null) {
                contentList.add(new ZPlatformContentPatternData(id, departmentEntity.getNameInCustomerPortal(), lookupBinder.isSelected(id) ? "selectedCell" : null, null));
            }
        }
        // The first argument is true only for a null search string. An empty string gives false,
        // even though it was treated as no search above.
        this.binder.invokeSuccess(this.binder.getSearchString() == null, this.items, this.onSuccess, this.onFailure);
        return Unit.a;
    }
}
