/*
 * Coroutine body that subscribes a PlatformFragment to every stream its FragmentViewModel exposes.
 * The streams are web view data, view data, lists, toasts, navigation, passed-on actions, UI
 * states, action results, events, action data, action states and errors. It pairs each flow with a
 * handler bound to the fragment, starts the collection in the scope it was given, and then
 * returns.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment;

import com.zoho.desk.platform.sdk.v2.ui.viewmodel.FragmentViewModel;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import unnamed.Continuation;
import unnamed.Flow;
import unnamed.FlowKt;
import unnamed.MappingFlow;
import unnamed.ResultKt;
import unnamed.SuspendLambda;
import unnamed.Unit;

public final class ViewModelFlowCollector extends SuspendLambda implements Function2 {

    /**
     * Holds the CoroutineScope passed to create or invoke. invokeSuspend reads it, so one of those
     * must run first.
     */
    public Object scope;
    public final PlatformFragment fragment;

    public ViewModelFlowCollector(PlatformFragment platformFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = platformFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope comes in as the first argument and is stored on the new instance, because
        // invokeSuspend only receives the result value.
        ViewModelFlowCollector collector = new ViewModelFlowCollector(this.fragment, continuation);
        collector.scope = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ViewModelFlowCollector collector = new ViewModelFlowCollector(this.fragment, (Continuation) continuation);
        collector.scope = coroutineScope;
        return collector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown before any subscription is set up.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Every flow is wrapped the same way: a fragment-bound handler with a null continuation,
        // the same trailing 1, and collectIn on the captured scope. collectIn is called without a
        // continuation, so this method starts each collection and does not wait on it.
        FlowKt.collectIn(new MappingFlow(((FragmentViewModel) fragment.viewModelLazy.getValue()).webViewData, new WebViewDataCollector(fragment, null), 1), coroutineScope);
        FlowKt.collectIn(new MappingFlow(((FragmentViewModel) fragment.viewModelLazy.getValue()).viewData, new ViewDataCollector(fragment, null), 1), coroutineScope);
        FlowKt.collectIn(new MappingFlow(((FragmentViewModel) fragment.viewModelLazy.getValue()).viewDataList, new ViewDataListCollector(fragment, null), 1), coroutineScope);
        FlowKt.collectIn(new MappingFlow(((FragmentViewModel) fragment.viewModelLazy.getValue()).toastMessages, new ShowToastLambda(fragment, null), 1), coroutineScope);
        FlowKt.collectIn(new MappingFlow(((FragmentViewModel) fragment.viewModelLazy.getValue()).navigationActions, new NavigationActionLambda(fragment, null), 1), coroutineScope);
        FlowKt.collectIn(new MappingFlow(((FragmentViewModel) fragment.viewModelLazy.getValue()).passOnActions, new PassOnActionLambda(fragment, null), 1), coroutineScope);
        FlowKt.collectIn(new MappingFlow(((FragmentViewModel) fragment.viewModelLazy.getValue()).uiStates, new UiStateLambda(fragment, null), 1), coroutineScope);
        // actionResults is read and collected with its collector
        Flow actionResults = ((FragmentViewModel) fragment.viewModelLazy.getValue()).actionResults;
        FlowKt.collectIn(new MappingFlow(actionResults, new ActionResultLambda(fragment, null), 1), coroutineScope);
        FlowKt.collectIn(new MappingFlow(((FragmentViewModel) fragment.viewModelLazy.getValue()).events, new FragmentEventLambda(fragment, null), 1), coroutineScope);
        FlowKt.collectIn(new MappingFlow(((FragmentViewModel) fragment.viewModelLazy.getValue()).actionData, new ActionDataCollector(fragment, null), 1), coroutineScope);
        FlowKt.collectIn(new MappingFlow(((FragmentViewModel) fragment.viewModelLazy.getValue()).actionStates, new ActionStateCollector(fragment, null), 1), coroutineScope);
        FlowKt.collectIn(new MappingFlow(((FragmentViewModel) fragment.viewModelLazy.getValue()).actionErrors, new ActionErrorCollector(fragment, null), 1), coroutineScope);
        // Returns once all twelve collections have been started.
        return Unit.INSTANCE;
    }
}
