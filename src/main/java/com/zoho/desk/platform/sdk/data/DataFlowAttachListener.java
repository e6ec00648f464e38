package com.zoho.desk.platform.sdk.data;

import android.view.View;

import unnamed.CatchKt;
import kotlin.jvm.functions.Function1;
import unnamed.Job;
import unnamed.MappingFlow;
import unnamed.ObjectHolder;
import unnamed.ScopeBase;

/**
 * {@link View.OnAttachStateChangeListener} that collects the flows of a {@link ScopedDataItem}
 * while the view is attached to a window.
 *
 * attachJob holds the job collecting the data item's accessibility flow.
 * dataItem is the observed {@link ScopedDataItem}.
 * scope is the {@link ScopeBase} in which the collecting jobs are launched.
 * detachJob holds the job collecting the data item's data change flow.
 * The remaining fields are the callbacks handed to the collectors.
 */
public final class DataFlowAttachListener implements View.OnAttachStateChangeListener {
    /**
     * Both holders are shared with the creator, and the job slots are written only later, when the
     * view is attached. They stay empty until the first attach.
     */
    public final ObjectHolder attachJob;
    public final ScopedDataItem dataItem;
    public final ScopeBase scope;
    public final ObjectHolder detachJob;
    public final Function1 onDataChanged;
    public final Function1 onError;
    public final Function1 onLoading;
    public final Function1 onSuccess;
    public final Function1 onEmpty;
    public final Function1 onRetry;
    public final Function1 onCancel;
    public final Function1 onClick;
    public final Function1 onSelect;
    public final Function1 onScroll;
    public final Function1 onRefresh;
    public final Function1 onStart;
    public final Function1 onStop;
    public final Function1 onDispose;

    public DataFlowAttachListener(ObjectHolder attachJob, ScopedDataItem dataItem, ScopeBase scope,
            ObjectHolder detachJob, Function1 onDataChanged, Function1 onError, Function1 onLoading,
            Function1 onSuccess, Function1 onEmpty, Function1 onRetry, Function1 onCancel, Function1 onClick,
            Function1 onSelect, Function1 onScroll, Function1 onRefresh, Function1 onStart, Function1 onStop,
            Function1 onDispose) {
        this.attachJob = attachJob;
        this.dataItem = dataItem;
        this.scope = scope;
        this.detachJob = detachJob;
        this.onDataChanged = onDataChanged;
        this.onError = onError;
        this.onLoading = onLoading;
        this.onSuccess = onSuccess;
        this.onEmpty = onEmpty;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onScroll = onScroll;
        this.onRefresh = onRefresh;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onDispose = onDispose;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        AttachDataCollector attachCollector = new AttachDataCollector(onDataChanged, onError, onLoading, onSuccess,
                dataItem, onEmpty, onRetry, onCancel, onClick, onSelect, onScroll, onRefresh, onStart, onStop, null);
        // The accessibility flow drives the main collector, and its job goes into attachJob so
        // that detaching can cancel it.
        attachJob.element = CatchKt.launchIn(new MappingFlow(dataItem.accessibility, attachCollector, 1), scope);
        AccessibilityCollector disposeCollector = new AccessibilityCollector(onDispose, null);
        // Despite its name, detachJob holds the job that collects the data change flow, which only
        // feeds onDispose.
        detachJob.element = CatchKt.launchIn(new MappingFlow(dataItem.dataChanges, disposeCollector, 1), scope);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // An empty holder means attach never ran. Cancelled jobs stay in the holders until the
        // next attach replaces them.
        Job attached = (Job) attachJob.element;
        if (attached != null) {
            attached.cancel(null);
        }
        Job detached = (Job) detachJob.element;
        if (detached != null) {
            detached.cancel(null);
        }
    }
}
