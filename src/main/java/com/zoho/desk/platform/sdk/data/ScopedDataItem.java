/*
 * Holds a named data item whose accessibility and data-change values live in two mutable states
 * that collectors read only through read-only wrappers. bind passes the current accessibility to
 * onStop, then builds a DataFlowAttachListener that launches one job collecting accessibility and
 * one collecting data changes in the supplied ScopeBase. Each job is kept in an ObjectHolder, so
 * detaching the view cancels both. Data change events go to the parent class first and are then
 * dispatched in a coroutine on the item's own scope.
 */
package com.zoho.desk.platform.sdk.data;

import android.view.View;

import com.zoho.desk.platform.binder.core.data.ZPDataItem;
import com.zoho.desk.platform.sdk.v2.ui.component.ComponentEventHandler;

import kotlinx.coroutines.CoroutineScope;

import unnamed.CoroutineBuildersKt;
import unnamed.DataFlow;
import kotlin.jvm.functions.Function1;
import unnamed.MutableDataState;
import unnamed.ObjectHolder;
import unnamed.ReadOnlyDataState;
import unnamed.ScopeBase;
import unnamed.StateFactory;

/**
 * A data item that publishes its changes through coroutine flows launched in the given scope.
 */
public final class ScopedDataItem extends ZPDataItem {
    /**
     * Scope for the coroutines launched by onDataChangedEvent; the collectors started by bind run
     * in the ScopeBase passed to bind instead.
     */
    public final CoroutineScope scope;
    public final MutableDataState accessibilityState;
    public final MutableDataState dataChangeState;

    /* reactive flows */
    public final DataFlow accessibility;
    public final DataFlow dataChanges;

    public ScopedDataItem(String name, CoroutineScope scope) {
        super(name);
        this.scope = scope;
        accessibilityState = StateFactory.create(null, 7);
        this.dataChangeState = StateFactory.create(null, 7);
        accessibility = new ReadOnlyDataState(accessibilityState);
        dataChanges = new ReadOnlyDataState(this.dataChangeState);
    }

    /**
     * Binds a {@link View} to the data item: onStop receives the current accessibility, then a
     * {@link DataFlowAttachListener} collects the data item's flows while the view is attached.
     *
     * Each set bit of defaultsMask replaces the matching optional callback with null.
     */
    public static void bind(ScopedDataItem dataItem, View view, ScopeBase scope, Function1 onStart,
            Function1 onRetry, Function1 onDataChanged, Function1 onDispose, Function1 onStop, Function1 onCancel,
            Function1 onError, Function1 onRefresh, Function1 onScroll, Function1 onSuccess, Function1 onLoading,
            ComponentEventHandler eventHandler, int defaultsMask) {
        // Only these seven parameters can be masked; for example, a mask of 0x180 sets 0x80 and
        // 0x100, so onCancel and onError become null and the rest are kept.
        onCancel = (defaultsMask & 0x80) != 0 ? null : onCancel;
        onError = (defaultsMask & 0x100) != 0 ? null : onError;
        onRefresh = (defaultsMask & 0x200) != 0 ? null : onRefresh;
        onScroll = (defaultsMask & 0x400) != 0 ? null : onScroll;
        onSuccess = (defaultsMask & 0x1000) != 0 ? null : onSuccess;
        onLoading = (defaultsMask & 0x2000) != 0 ? null : onLoading;
        eventHandler = (defaultsMask & 0x8000) != 0 ? null : eventHandler;
        // The listener fills these holders with the two collecting jobs, so a later detach can
        // cancel them.
        ObjectHolder atJob = new ObjectHolder();
        ObjectHolder dtJob = new ObjectHolder();
        onStop.invoke(dataItem.getAccessibility());
        DataFlowAttachListener changeListener = new DataFlowAttachListener(atJob, dataItem, scope, dtJob,
                onDataChanged, onError, onLoading, onSuccess, null, onRetry, onCancel, eventHandler, null, onScroll,
                onRefresh, onStart, onStop, onDispose);
        // Called directly so that collection begins now; adding the listener alone would start it
        // only at a later attach.
        changeListener.onViewAttachedToWindow(view);
        view.addOnAttachStateChangeListener(changeListener);
    }

    @Override
    public final void onDataChangedEvent(ZPDataItem.ZPDataChangeEvent type) {
        super.onDataChangedEvent(type);
        // The parent handler runs first, synchronously; the dispatch then runs in a new coroutine
        // launched in scope.
        CoroutineBuildersKt.launch(scope, null, null, new DataChangeDispatcher(this, type, null), 3);
    }
}
