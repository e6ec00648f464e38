/*
 * Lists the ticket layouts of the department whose id arrives in the screen's bundle. initialize
 * reads departmentId. getZPlatformListData then fetches that department's layouts from
 * TicketsAPIRepo or, once dataLoaded is set and a search string is given, filters totalList by
 * layout name. A list-item click stores the layout and navigates to the property editor with both
 * ids.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import android.content.Context;
import android.os.Bundle;

import com.zoho.desk.asap.api.response.Layout;
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsAPIRepo;
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The second step of a new ticket: the chosen department's ticket layouts (one alone is taken at
 * once); the layout picked opens the ticket form.
 */
public class LayoutsListBinder extends ZDPortalListBinder {

    public final TicketsAPIRepo apiRepository;
    /**
     * Kept across initialize calls: a bundle without the key leaves the previous id in place.
     */
    public String departmentId;
    public Layout selectedLayout;
    private final ArrayList<ZPlatformContentPatternData> totalList = new ArrayList<>();
    private boolean dataLoaded;
    private boolean searchAllowed;

    public LayoutsListBinder(Context context) {
        super(context, "Tickets");
        this.apiRepository = new TicketsAPIRepo(context);
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnListUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        // With no bundle, departmentId keeps its earlier value, which is null on first use, and is
        // passed to the repository as it is.
        if (bundle != null) {
            departmentId = bundle.getString("departmentId", departmentId);
        }
        onSuccess.invoke();
    }

    @Override
    public void getZPlatformListData(Function1 onListSuccess, Function1 onFail, String searchString, boolean isLoadMore) {
        setSearchString(searchString);
        // Local filtering starts only once dataLoaded is true; before that, a search string still
        // triggers a server fetch.
        if (dataLoaded && searchString != null) {
            // The text is trimmed and matched without regard to case under the root locale. For
            // example, searching "INC " keeps a layout named "Incident".
            String search = searchString.trim().toLowerCase(Locale.ROOT);
            ArrayList<ZPlatformContentPatternData> matches = new ArrayList<>();
            for (ZPlatformContentPatternData row : totalList) {
                String name = ((Layout) row.getData()).getLayoutName();
                // An empty search restores all of totalList; layouts with a null name drop out of
                // any non-empty search.
                if (search.isEmpty() || (name != null && name.toLowerCase(Locale.ROOT).contains(search))) {
                    matches.add(row);
                }
            }
            // The current rows are swapped for the matches, so the binder's list matches what the
            // callback receives.
            getCurrentListData().clear();
            getCurrentListData().addAll(matches);
            onListSuccess.invoke(matches);
            return;
        }
        // The department id from the bundle selects which layouts are fetched.
        apiRepository.getLayouts(departmentId, new LayoutsLoadedHandler(this, onListSuccess::invoke), new LayoutsErrorHandler(this, onFail::invoke));
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items) {
        Layout layout = (Layout) data.getData();
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpListItemTitle")) {
                item.setData(layout.getLayoutName(), null);
            }
        }
        return items;
    }

    @Override
    public void onTextChange(String optionId, String viewKey, String text) {
        ZPlatformOnListUIHandler uiHandler = getUiHandler();
        // Typing is ignored for other views, while search is not allowed, and before a list UI is
        // attached.
        if (viewKey.equals("zpSearchField") && searchAllowed && uiHandler != null) {
            uiHandler.search(text);
        }
    }

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        super.doPerform(action, data);
        if (action.equals("onListItemClick") && data != null && data.getData() instanceof Layout) {
            // Stored before getBundle is called, which adds its id as layoutId.
            selectedLayout = (Layout) data.getData();
            ZPlatformOnNavigationHandler navHandler = getNavHandler();
            if (navHandler != null) {
                navHandler.startNavigation(ZPlatformNavigationData.Companion.invoke().passOn().add()
                        .passData(getBundle("onListItemClick")).setNavigationKey("ticketPropertyEditorScreen").build());
            }
        }
    }

    @Override
    public Bundle getBundle(String action) {
        Bundle bundle = super.getBundle(action);
        // The department id is always put, even when null, so the editor gets the department the
        // layouts came from.
        bundle.putString("departmentId", departmentId);
        if (selectedLayout != null) {
            // layoutId is left out until a layout has been picked.
            bundle.putString("layoutId", selectedLayout.getId());
        }
        return bundle;
    }

    public final ArrayList<ZPlatformContentPatternData> getTotalList() {
        return totalList;
    }

    public final boolean isDataLoaded() {
        return dataLoaded;
    }

    public final void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    public final boolean isSearchAllowed() {
        return searchAllowed;
    }

    public final void setSearchAllowed(boolean searchAllowed) {
        this.searchAllowed = searchAllowed;
    }
}
