/*
 * Runs a search across the portal's modules for the list screen. A fresh search resets the paging
 * and clears the rows, while a load-more keeps both. The request parameters go to the repository's
 * globalSearch through a PortalCallbackDispatcher that forwards the rows or the error.
 */
package com.zoho.desk.asap.common.databinders;

import android.content.Context;

import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository;
import com.zoho.desk.asap.asap_community.repositorys.PortalCallbackDispatcher;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A search through all of the portal's modules, 50 results a page: the search dispatcher pages it
 * (nextIndex, hasMore) and fills its list.
 */
public class GlobalSearchBinder extends ZDPortalListBinder {
    public int nextIndex;
    public boolean hasMore;

    public GlobalSearchBinder(Context context) {
        super(context);
    }

    @Override
    public void getZPlatformListData(Function1<? super List<ZPlatformContentPatternData>, Unit> onListSuccess, Function1<Object, Unit> onFail, String searchString, boolean isLoadMore) {
        // A new search starts from the first result and drops the rows of the previous query.
        if (!isLoadMore) {
            nextIndex = 0;
            getCurrentListData().clear();
        }
        setSearchString(searchString);
        HashMap<String, String> params = new HashMap<>();
        params.put("searchStr", searchString);
        // "from" is one-based: nextIndex 0 sends "1", and nextIndex 50 sends "51".
        params.put("from", String.valueOf(nextIndex + 1));
        params.put("limit", "50");
        // The rows passed on are cast to List<ZPlatformContentPatternData> before they reach
        // onListSuccess.
        DeskBaseAPIRepository.getInstance(getContext()).globalSearch(new PortalCallbackDispatcher(this, onFail::invoke, searchString, rows -> onListSuccess.invoke((List<ZPlatformContentPatternData>) rows)), params);
    }
}
