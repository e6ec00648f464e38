/*
 * Coroutine block that applies each ZPUIState it receives to the captured PlatformFragment through
 * UiStateUtils.applyUiState. Before applying, a Show state of type LOAD clears the provider
 * state's awaitingLoadState flag, and every other state leaves that flag unchanged. Each call runs
 * on a new instance that holds its state.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment;

import com.zoho.desk.platform.binder.core.util.ZPUIState;
import com.zoho.desk.platform.binder.core.util.ZPUIStateType;
import com.zoho.desk.platform.sdk.provider.ProviderState;
import com.zoho.desk.platform.sdk.v2.ui.util.UiStateUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UiStateLambda extends SuspendLambda implements Function2 {
    public Object uiState;
    public final PlatformFragment this_setupUiStateCollector;

    public UiStateLambda(PlatformFragment platformFragment, Continuation continuation) {
        super(2, continuation);
        this.this_setupUiStateCollector = platformFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        UiStateLambda uiStateLambda = new UiStateLambda(this.this_setupUiStateCollector, (Continuation) continuation);
        uiStateLambda.uiState = (ZPUIState) obj;
        return uiStateLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        UiStateLambda uiStateLambda = new UiStateLambda(this.this_setupUiStateCollector, continuation);
        uiStateLambda.uiState = obj;
        return uiStateLambda;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ZPUIState zPUIState = (ZPUIState) this.uiState;
        PlatformFragment platformFragment = this.this_setupUiStateCollector;
        // The flag is cleared before applyUiState runs, so code reached from it already sees
        // awaitingLoadState as false; e.g. Show(LOAD) clears it, while a Show of another type or a
        // non-Show state does not.
        if ((zPUIState instanceof ZPUIState.Show) && ((ZPUIState.Show) zPUIState).getType() == ZPUIStateType.LOAD) {
            ((ProviderState) platformFragment.providerState.getValue()).awaitingLoadState = false;
        }
        // The third argument is always null here.
        UiStateUtils.applyUiState(platformFragment, zPUIState, null);
        return Unit.INSTANCE;
    }
}
