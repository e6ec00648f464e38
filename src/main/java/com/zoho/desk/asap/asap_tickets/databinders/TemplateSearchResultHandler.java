/*
 * Turns a fetched list of ticket templates into lookup rows for the bottom-sheet binder. While a
 * search string is set, only templates whose names contain it are kept. Each remaining template
 * becomes a row keyed by its id and showing its name. The accumulated list and both callbacks are
 * then handed to the binder's invokeSuccess.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import android.text.TextUtils;

import com.zoho.desk.asap.api.response.TicketTemplate;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;
import unnamed.StringUtils;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public final class TemplateSearchResultHandler extends Lambda implements Function1 {
    public final Function1 errorCallback;
    public final Function1 successCallback;
    public final ArrayList list;
    public final AddEditTicketLookupBottomSheetBinder addEditTicketLookupBottomSheetBinder;

    public TemplateSearchResultHandler(AddEditTicketLookupBottomSheetBinder addEditTicketLookupBottomSheetBinder, ArrayList arrayList, Function1 function1, Function1 function12) {
        super(1);
        this.addEditTicketLookupBottomSheetBinder = addEditTicketLookupBottomSheetBinder;
        this.list = arrayList;
        this.successCallback = function1;
        this.errorCallback = function12;
    }

    @Override
    public final Object invoke(Object o) {
        Iterable best = (ArrayList) o;

        // When a search is active, keep only templates whose name contains the search string
        if (!TextUtils.isEmpty(this.addEditTicketLookupBottomSheetBinder.getSearchString())) {
            // A null result skips filtering and adds no rows, but invokeSuccess is still called.
            if (best != null) {
                ArrayList filtered = new ArrayList();
                for (Object item : best) {
                    if (StringUtils.contains(((TicketTemplate) item).getTicketTemplateName(), this.addEditTicketLookupBottomSheetBinder.getSearchString(), true)) {
                        filtered.add(item);
                    }
                }
                best = filtered;
            }
        }
        if (best != null) {
            for (TicketTemplate ticketTemplate : (Iterable<TicketTemplate>) best) {

                String id = ticketTemplate.getId();
                String ticketTemplateName = ticketTemplate.getTicketTemplateName();

                // Rows are appended to the list passed to the constructor, so earlier rows in it
                // remain. Templates the binder reports as selected use the "selectedCell" pattern,
                // and others get none.
                this.list.add(new ZPlatformContentPatternData(id, ticketTemplateName, this.addEditTicketLookupBottomSheetBinder.isSelected(ticketTemplate.getId()) ? "selectedCell" : null, null));
            }
        }

        // The first argument is true only when there is no search string at all. An empty but
        // non-null string gives false.
        this.addEditTicketLookupBottomSheetBinder.invokeSuccess(this.addEditTicketLookupBottomSheetBinder.getSearchString() == null, this.list, this.successCallback, this.errorCallback);
        return Unit.INSTANCE;
    }
}
