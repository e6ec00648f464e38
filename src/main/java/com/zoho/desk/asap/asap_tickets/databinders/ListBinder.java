package com.zoho.desk.asap.asap_tickets.databinders;

import android.content.Context;

import com.zoho.desk.asap.common.databinders.ZDPortalListBinder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Base of the ticket screens' searchable lists: typing searches after a pause (at least two
 * characters, else the results are cleared), and a "searching" row shows while a search loads.
 */
public abstract class ListBinder extends ZDPortalListBinder {

    public final String searchingHolderId = "searchingHolder";
    public boolean isSearchingShown;
    public boolean isSearchActive;

    public ListBinder(Context context, String moduleId) {
        super(context, moduleId);
    }

    @Override
    public void onTextChange(String optionId, String viewKey, String text) {
        if (viewKey.equals("zpSearchField")) {
            setSearchString(text);
            isSearchActive = true;
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> SearchDebounceCoroutineKt.searchDebounce(this, continuation));
        }
    }

    /** The "searching" row goes to onSuccess once, before a search's results. */
    public void showSearching(Function1 onSuccess) {
        new SearchingPlaceholderCoroutine(this, onSuccess::invoke, null).invoke(null, null);
    }
}
