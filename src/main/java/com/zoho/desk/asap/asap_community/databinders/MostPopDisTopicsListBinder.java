/*
 * Lists the most popular or the most discussed topics in pages of 25, on top of PagedListBinder.
 * initialize reads widgetType before calling the parent, so popular is set before the parent
 * reports success. Each page request goes to the repository with handlers built on this binder.
 * convertDataAndRenderList adds a page and switches load-more on or off. handleOnFailure decides
 * whether an error ends the paging or fails the list.
 */
package com.zoho.desk.asap.asap_community.databinders;

import android.content.Context;
import android.os.Bundle;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * The most popular (most liked) or the most discussed topics, 25 at a time.
 */
public class MostPopDisTopicsListBinder extends PagedListBinder {

    private boolean popular;

    public MostPopDisTopicsListBinder(Context context) {
        super(context);
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnListUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        if (bundle != null) {
            // Only the exact value "POPULAR_TOPICS" selects popular. A missing or other widgetType
            // keeps false, the most discussed list.
            popular = "POPULAR_TOPICS".equals(bundle.getString("widgetType"));
        }
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
    }

    @Override
    public void getZPlatformListData(Function1 onListSuccess, Function1 onFail, String searchString, boolean isLoadMore) {
        if (!isLoadMore) {
            // A fresh load starts again at index 1 and drops the rows held; a load-more keeps both
            // and reads from the current index.
            setFromIdx(1);
            getCurrentListData().clear();
        }
        communityRepository.getMostPopDisTopics(popular, getFromIdx(), 25, new RenderTopicsListAction(this, onListSuccess::invoke),
                new MostPopDisTopicsFailureHandler(this, onListSuccess::invoke, onFail::invoke));
    }

    /** Shows a page read: its rows join the list, and more are asked for while pages are full. */
    public void convertDataAndRenderList(List topics, Function1 callback, boolean hasMore, boolean isSearch) {
        // The rows are wrapped in a Ref.ObjectRef, Kotlin's holder for a captured variable, so
        // PageLoadHandler receives the list on screen.
        Ref.ObjectRef rows = new Ref.ObjectRef();
        rows.element = getCurrentListData();
        new PageLoadHandler(this, rows, page -> callback.invoke(page)).invoke(topics, hasMore, isSearch);
        // hasMore both sets the flag and switches the UI's load-more on or off.
        isLoadMoreAvailable = hasMore;
        if (getUiHandler() != null) {
            getUiHandler().enableLoadMore(hasMore);
        }
    }

    /** Past the first page, no more topics only ends the paging; else the list fails. */
    public void handleOnFailure(ZDPortalException exception, Function1 onSuccess, Function1 onFailure) {
        // Error code 104 with rows already shown ends the paging as an empty successful page. The
        // same code on an empty list, or any other error, goes to checkDataAndInvokeOnFail.
        if (exception.getErrorCode() == 104 && !getCurrentListData().isEmpty()) {
            isLoadMoreAvailable = false;
            if (getUiHandler() != null) {
                getUiHandler().enableLoadMore(false);
            }
            onSuccess.invoke(new ArrayList<>());
        } else {
            checkDataAndInvokeOnFail(onFailure, exception);
        }
    }
}
