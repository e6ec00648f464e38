/*
 * Fills a bottom sheet with the choices for one ticket-form field and returns the row the user
 * taps. initialize copies the field and its context from the arguments. getZPlatformListData then
 * picks a source by fieldName: departments, products, the passed allowed values filtered locally,
 * accounts, or templates for any other field. It pages API sources by 50 through fromIdx.
 * onTextChange stores the search text that later loads use, and doPerform records the tapped row
 * and closes the sheet.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import android.content.Context;
import android.os.Bundle;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsAPIRepo;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.platform.binder.core.ZPlatformBottomSheetDataBridge;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The sheet that picks a value of a lookup field of the ticket form: the department, the
 * department's product, the user's account, the layout's ticket template or a pick list's value,
 * searchable by name.
 * The picked value goes back to the form as the "lookupResult".
 */
public class AddEditTicketLookupBottomSheetBinder implements ZPlatformBottomSheetDataBridge {

    public final Context context;
    public final TicketsAPIRepo apiRepository;
    public String fieldName;
    public String departmentId;
    public String layoutId;
    public String selectedId;
    /** A pick list's values, when the sheet picks one of them. */
    public ArrayList<String> allowedValues;
    private String searchString;
    /**
     * 1-based start of the page to load, reset to 1 on every first load.
     */
    private int fromIdx = 1;
    private ZPlatformOnBottomSheetUIHandler uiHandler;
    private ZPlatformOnNavigationHandler navHandler;

    public AddEditTicketLookupBottomSheetBinder(Context context) {
        this.context = context;
        this.apiRepository = new TicketsAPIRepo(context);
    }

    @Override
    public void initialize(Bundle arguments, Function0 onSuccess, Function1 onFail, ZPlatformOnBottomSheetUIHandler bottomSheetUIHandler, ZPlatformOnNavigationHandler navigationHandler) {
        this.uiHandler = bottomSheetUIHandler;
        this.navHandler = navigationHandler;
        if (arguments != null) {
            // Each default is the current value, so a missing key leaves the field unchanged.
            fieldName = arguments.getString("fieldName", fieldName);
            departmentId = arguments.getString("departmentId", departmentId);
            layoutId = arguments.getString("layoutId", layoutId);
            selectedId = arguments.getString("selectedId", selectedId);
            // Unlike the strings above, a missing key sets this to null, which sends the field to
            // the API branches.
            allowedValues = arguments.getStringArrayList("allowedValues");
        }
        // Nothing is loaded here; the rows come later from getZPlatformListData.
        onSuccess.invoke();
    }

    @Override
    public void getZPlatformListData(Function1 onSuccess, Function1 onFail, boolean isLoadMore) {
        // Load-more advances by the page size, so successive pages start at 1, 51, 101 and so on.
        fromIdx = isLoadMore ? fromIdx + 50 : 1;
        ArrayList<ZPlatformContentPatternData> items = new ArrayList<>();
        // departmentId and productId are checked before allowedValues, so those two fields always
        // use the API even when values were passed.
        if ("departmentId".equals(fieldName)) {
            apiRepository.getDepartmentsList(new DepartmentFilterHandler(this, items, onSuccess::invoke, onFail::invoke), new LookupErrorHandler(this, onSuccess::invoke, onFail::invoke));
        } else if ("productId".equals(fieldName)) {
            apiRepository.getProducts(departmentId, searchString, fromIdx, 50, new ProductSearchCallback(this, items, onSuccess::invoke, onFail::invoke), new LookupSuccessOnError(this, onSuccess::invoke, onFail::invoke));
        } else if (allowedValues != null) {
            // The whole local list goes out with the first page, so a load-more walks an empty
            // list and adds no rows.
            for (String value : isLoadMore ? new ArrayList<String>() : allowedValues) {
                // Case-insensitive substring match; with no search text every value is kept.
                if (searchString == null || value.toLowerCase().contains(searchString.toLowerCase())) {
                    // The value serves as both the row's id and its shown text.
                    items.add(new ZPlatformContentPatternData(value, value, null, null));
                }
            }
            // With failWhenEmpty false, an empty result fails only when fromIdx is 1.
            invokeSuccess(false, items, onSuccess, onFail);
        } else if ("accountId".equals(fieldName)) {
            apiRepository.getAccounts(fromIdx, 50, searchString, new AccountSearchFilter(this, items, onSuccess::invoke, onFail::invoke));
        } else {
            apiRepository.getTemplates(departmentId, layoutId, fromIdx, 50, new TemplateSearchResultHandler(this, items, onSuccess::invoke, onFail::invoke));
        }
    }

    /**
     * Hands the rows on; an empty first page (or an empty search) is the sheet's no-data failure.
     */
    public void invokeSuccess(boolean failWhenEmpty, ArrayList items, Function1 onSuccess, Function1 onFail) {
        // For example, a load-more at fromIdx 51 with no rows passes an empty list to onSuccess,
        // while an empty first page goes to onFail.
        if (items.isEmpty() && (failWhenEmpty || fromIdx == 1)) {
            onFail.invoke(DeskCommonUtil.getInstance().checkAndGetErrorMsg(new ZDPortalException(104, "No data"), -1));
        } else {
            onSuccess.invoke(items);
        }
    }

    public boolean isSelected(String id) {
        // A null id is never shown as selected.
        return id != null && id.equals(selectedId);
    }

    public String getSearchString() {
        return searchString;
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items) {
        for (ZPlatformViewData item : items) {
            // Only the title view gets the row's text; other views are returned as they came.
            if (item.getKey().equals("zpListItemTitle")) {
                item.setData(String.valueOf(data.getData()), null);
            }
        }
        return items;
    }

    @Override
    public void onTextChange(String optionId, String viewKey, String text) {
        if (viewKey.equals("zpSearchField")) {
            // Blank or whitespace-only text becomes null, so the filter and the API calls run
            // without a search.
            searchString = text == null || text.trim().isEmpty() ? null : text.trim();
            if (uiHandler != null) {
                uiHandler.refresh();
            }
        }
    }

    @Override
    public void doPerform(String identifier, ZPlatformPatternData data) {
        // Other identifiers and null data are ignored.
        if (identifier.equals("onListItemClick") && data != null) {
            selectedId = data.getUniqueId();
            // Without a navigation handler the selection is still recorded, but nothing is
            // returned and the sheet stays open.
            if (navHandler != null) {
                Bundle result = new Bundle();
                result.putString("fieldName", fieldName);
                result.putString("id", selectedId);
                // String.valueOf turns null data into the text "null".
                result.putString("name", String.valueOf(data.getData()));
                navHandler.setResult("lookupResult", result);
                // The result is set first, so it is already stored when the sheet is left.
                navHandler.onBackPressed();
            }
        }
    }
}
