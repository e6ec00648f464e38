package com.zoho.desk.asap.asap_tickets.databinders;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.zoho.desk.asap.common.databinders.ZDPBottomSheetPickListBinder;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The sheet that picks a nested pick list's value, level by level: the field's values are paths
 * ("Stage:Main:Front"), each level lists the next parts under the ones picked, and the path
 * picked so far shows as a breadcrumb whose levels can be gone back to. A full path goes back to
 * the form as the "lookupResult".
 */
public class AddTicketNestedPickListBinder extends ZDPBottomSheetPickListBinder {

    private static final String SEPARATOR = ":";

    public String fieldName;
    public String fieldLabel;
    public final ArrayList<String> allowedValues = new ArrayList<>();
    /** The breadcrumb: the field's label, then the parts picked so far. */
    public final ArrayList<String> currentSelectedArray = new ArrayList<>();
    /** The parts of the field's value when the sheet opened. */
    public final ArrayList<String> selectedValuesArr = new ArrayList<>();
    public int nextIndex = 1;
    public boolean hasSelectedValue;
    public final TicketBreadcrumbBinder breadcrumbBinder;

    public AddTicketNestedPickListBinder(Context context) {
        super(context);
        breadcrumbBinder = new TicketBreadcrumbBinder(context, new NestedPickListSelectionHandler(this));
    }

    @Override
    public void initialize(Bundle arguments, Function0 onSuccess, Function1 onFail, ZPlatformOnBottomSheetUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(arguments, onSuccess, onFail, uiHandler, navigationHandler);
        fieldName = arguments.getString("fieldName");
        fieldLabel = arguments.getString("fieldLabel", fieldName);
        if (arguments.getStringArrayList("allowedValues") != null) {
            allowedValues.addAll(arguments.getStringArrayList("allowedValues"));
        }
        String selected = arguments.getString("selectedId");
        if (!TextUtils.isEmpty(selected)) {
            selectedValuesArr.addAll(Arrays.asList(selected.split(SEPARATOR)));
        }
        currentSelectedArray.add(fieldLabel);
        hasSelectedValue = true;
        checkAndChangeValues(null);
        onSuccess.invoke();
    }

    /** The next parts under the parts picked so far. */
    @Override
    public void getZPlatformListData(Function1 onSuccess, Function1 onFail, boolean isLoadMore) {
        List<String> picked = currentSelectedArray.subList(1, currentSelectedArray.size());
        LinkedHashSet<String> options = new LinkedHashSet<>();
        for (String value : allowedValues) {
            List<String> parts = Arrays.asList(value.split(SEPARATOR));
            if (parts.size() > picked.size() && parts.subList(0, picked.size()).equals(picked)) {
                options.add(parts.get(picked.size()));
            }
        }
        ArrayList<ZPlatformContentPatternData> rows = new ArrayList<>();
        for (String option : options) {
            rows.add(new ZPlatformContentPatternData(option, option, null, null));
        }
        onSuccess.invoke(rows);
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items) {
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpListItemTitle")) {
                item.setData(String.valueOf(data.getData()), null);
            }
        }
        return items;
    }

    /** A part goes one level down; the last part of a path picks the whole path. */
    @Override
    public void doPerform(String identifier, ZPlatformPatternData data) {
        if (!"onListItemClick".equals(identifier) || data == null) {
            return;
        }
        currentSelectedArray.add(data.getUniqueId());
        String path = TextUtils.join(SEPARATOR, currentSelectedArray.subList(1, currentSelectedArray.size()));
        if (allowedValues.contains(path) && getNavHandler() != null) {
            Bundle result = new Bundle();
            result.putString("fieldName", fieldName);
            result.putString("id", path);
            result.putString("name", path);
            getNavHandler().setResult("lookupResult", result);
            getNavHandler().onBackPressed();
            return;
        }
        nextIndex = currentSelectedArray.size();
        hasSelectedValue = selectedValuesArr.size() >= nextIndex - 1 && selectedValuesArr.get(nextIndex - 2).equals(data.getUniqueId());
        checkAndChangeValues(data.getUniqueId());
        if (getUiHandler() != null) {
            getUiHandler().refresh();
        }
    }

    /** Back to the first level. */
    public void clearCurrentSelectedValues() {
        removeSubCurrentValuesSublist(1);
    }

    /** Drops the parts picked from the level on. */
    public void removeSubCurrentValuesSublist(int fromIndex) {
        if (fromIndex < currentSelectedArray.size()) {
            currentSelectedArray.subList(fromIndex, currentSelectedArray.size()).clear();
        }
    }

    /** The breadcrumb shows the parts picked; parentValue is the level's part (none at the top). */
    public void checkAndChangeValues(String parentValue) {
        breadcrumbBinder.getItems().clear();
        breadcrumbBinder.getItems().addAll(currentSelectedArray);
    }

    @Override
    public ZPlatformOnBottomSheetUIHandler getUiHandler() {
        return super.getUiHandler();
    }
}
