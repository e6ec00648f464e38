/*
 * Lists a portal's departments as the first step of a new ticket. While dataLoaded is false,
 * getZPlatformListData asks TicketsAPIRepo for the departments through handlers that receive this
 * binder and the screen's callbacks. Once dataLoaded is set and a search string is given, it
 * filters totalList locally instead. A list-item click stores the department in selectedDepartment
 * and navigates to the layout screen with a bundle built by getBundle. totalList, dataLoaded and
 * searchAllowed are reached through public accessors, and this class does not set them itself.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import android.content.Context;
import android.os.Bundle;

import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity;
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
 * The first step of a new ticket: the portal's departments (one alone is taken at once); the
 * department picked goes on to its ticket layouts. More than five can be searched by name.
 */
public class DepartmentsListBinder extends ZDPortalListBinder {

    /**
     * Built from the screen's context in the constructor and used for the department fetch.
     */
    public final TicketsAPIRepo apiRepository;
    public DepartmentEntity selectedDepartment;
    /**
     * The full set of rows that local searches filter. A search only replaces the current list and
     * reads from here, so clearing the search brings back every row.
     */
    private final ArrayList<ZPlatformContentPatternData> totalList = new ArrayList<>();
    /**
     * Until this is true, every request goes to the server, even one with a search string.
     */
    private boolean dataLoaded;
    /**
     * Gates onTextChange: typing in the search field reaches the list UI only while this is true.
     */
    private boolean searchAllowed;

    public DepartmentsListBinder(Context context) {
        super(context, "Tickets");
        this.apiRepository = new TicketsAPIRepo(context);
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnListUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        // Success is reported at once; the departments are fetched later, when the list asks for
        // data.
        onSuccess.invoke();
    }

    @Override
    public void getZPlatformListData(Function1 onListSuccess, Function1 onFail, String searchString, boolean isLoadMore) {
        // The search string is stored first, even when the request then goes to the server.
        setSearchString(searchString);
        if (dataLoaded && searchString != null) {
            // Matching trims the text and ignores case under the root locale. For example, a
            // search of " Sales " becomes "sales" and keeps a department shown as "Inside Sales".
            String search = searchString.trim().toLowerCase(Locale.ROOT);
            ArrayList<ZPlatformContentPatternData> matches = new ArrayList<>();
            for (ZPlatformContentPatternData row : totalList) {
                DepartmentEntity department = (DepartmentEntity) row.getData();
                // The customer-portal name is preferred, and the internal name is used only when
                // it is null. This matches what bindListItem shows as the title.
                String name = department.getNameInCustomerPortal() != null ? department.getNameInCustomerPortal() : department.getName();
                // A blank search keeps every row. A department whose shown name is null drops out
                // of any non-blank search.
                if (search.isEmpty() || (name != null && name.toLowerCase(Locale.ROOT).contains(search))) {
                    matches.add(row);
                }
            }
            // The screen's rows are replaced by the matches before the callback, so the stored
            // list and the delivered list agree.
            getCurrentListData().clear();
            getCurrentListData().addAll(matches);
            onListSuccess.invoke(matches);
            return;
        }
        // Reached before the data is loaded or when no search string is given.
        apiRepository.getDepartmentsList(new DepartmentListLoadHandler(this, onListSuccess::invoke), new DepartmentsFailureHandler(this, onFail::invoke));
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items) {
        DepartmentEntity department = (DepartmentEntity) data.getData();
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpListItemTitle")) {
                item.setData(department.getNameInCustomerPortal() != null ? department.getNameInCustomerPortal() : department.getName(), null);
            } else if (item.getKey().equals("zpListItemDescription")) {
                item.setData(department.getDescription(), null);
            }
        }
        return items;
    }

    @Override
    public void onTextChange(String optionId, String viewKey, String text) {
        ZPlatformOnListUIHandler uiHandler = getUiHandler();
        // Typing is ignored for any other view, while search is not allowed, and before a list UI
        // is attached.
        if (viewKey.equals("zpSearchField") && searchAllowed && uiHandler != null) {
            uiHandler.search(text);
        }
    }

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        super.doPerform(action, data);
        if (action.equals("onListItemClick") && data != null && data.getData() instanceof DepartmentEntity) {
            // Only rows holding a DepartmentEntity replace the selection; other clicks just go to
            // the base class.
            selectedDepartment = (DepartmentEntity) data.getData();
            ZPlatformOnNavigationHandler navHandler = getNavHandler();
            if (navHandler != null) {
                // The selection must be stored before getBundle runs, since the bundle reads the
                // department's id and name from it.
                navHandler.startNavigation(ZPlatformNavigationData.Companion.invoke().passOn().add()
                        .passData(getBundle("onListItemClick")).setNavigationKey("ticketLayoutScreen").build());
            }
        }
    }

    @Override
    public Bundle getBundle(String action) {
        Bundle bundle = super.getBundle(action);
        if (selectedDepartment != null) {
            bundle.putString("departmentId", selectedDepartment.getId());
            // Only the customer-portal name is passed, so this value can be null even when the
            // internal name is set.
            bundle.putString("departmentName", selectedDepartment.getNameInCustomerPortal());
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
