/*
 * Handles a tap on a level of a nested picklist's selection path, given as an index into
 * currentSelectedArray. It moves the binder back to the level after the tapped one by setting
 * nextIndex, drops deeper selections, and recomputes hasSelectedValue. It then calls
 * checkAndChangeValues and refreshes the bottom sheet.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public final class NestedPickListSelectionHandler extends Lambda implements Function1 {
    public final AddTicketNestedPickListBinder addTicketNestedPickListBinder;

    public NestedPickListSelectionHandler(AddTicketNestedPickListBinder addTicketNestedPickListBinder) {
        super(1);
        this.addTicketNestedPickListBinder = addTicketNestedPickListBinder;
    }

    @Override
    public final Object invoke(Object o) {
        int i = ((Number) o).intValue();
        // Only indices before the last entry act. With a path of size 3, taps on 0 or 1 work and a
        // tap on 2 does nothing.
        if (i < this.addTicketNestedPickListBinder.currentSelectedArray.size() - 1) {
            String selectedValue = null;
            // Tapping the root resets the whole path with nextIndex 1 and passes a null value. A
            // deeper tap keeps the value at that index and removes entries from nextIndex on.
            if (i == 0) {
                this.addTicketNestedPickListBinder.nextIndex = 1;
                this.addTicketNestedPickListBinder.clearCurrentSelectedValues();
            } else {
                this.addTicketNestedPickListBinder.nextIndex = i + 1;
                selectedValue = (String) this.addTicketNestedPickListBinder.currentSelectedArray.get(i);
                this.addTicketNestedPickListBinder.removeSubCurrentValuesSublist(this.addTicketNestedPickListBinder.nextIndex);
            }
            AddTicketNestedPickListBinder addTicketNestedPickListBinder = this.addTicketNestedPickListBinder;
            // For example, i=2 gives nextIndex=3, and the flag is true when selectedValuesArr
            // holds at least 2 entries and the one at index 1 equals currentSelectedArray[2]. The
            // root case is always true.
            addTicketNestedPickListBinder.hasSelectedValue = addTicketNestedPickListBinder.nextIndex == 1 || (this.addTicketNestedPickListBinder.selectedValuesArr.size() >= this.addTicketNestedPickListBinder.nextIndex - 1 && Intrinsics.areEqual(this.addTicketNestedPickListBinder.selectedValuesArr.get(this.addTicketNestedPickListBinder.nextIndex - 2), selectedValue));
            this.addTicketNestedPickListBinder.checkAndChangeValues(selectedValue);
            ZPlatformOnBottomSheetUIHandler uiHandler = this.addTicketNestedPickListBinder.getUiHandler();
            if (uiHandler != null) {
                uiHandler.refresh();
            }
        }
        return Unit.INSTANCE;
    }
}
