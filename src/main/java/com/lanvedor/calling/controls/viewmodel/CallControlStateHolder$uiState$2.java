package com.lanvedor.calling.controls.viewmodel;

import X.CallControlStateHolder;
import kotlin.coroutines.Continuation;
import X.CoroutineErrors;
import X.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import com.lanvedor.util.Log;

/**
 * Suspend block that never suspends. On its single run it logs, then acquires resources for this
 * holder. CallControlStateHolder$uiState$3 releases them for the same holder.
 */
public final class CallControlStateHolder$uiState$2 extends SuspendLambda implements Function2 {
    public int label;
    public final CallControlStateHolder this$0;

    public CallControlStateHolder$uiState$2(CallControlStateHolder callControlStateHolder, Continuation continuation) {
        super(2, continuation);
        this.this$0 = callControlStateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CallControlStateHolder stateHolder = this.this$0;
        return new CallControlStateHolder$uiState$2(stateHolder, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        CallControlStateHolder stateHolder = this.this$0;
        return new CallControlStateHolder$uiState$2(stateHolder, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Only state 0 exists, so a label other than 0 means an already finished instance was
        // resumed.
        if (this.label != 0) {
            throw CoroutineErrors.illegalState();
        }
        ResultKt.throwOnFailure(obj);
        CallControlStateHolder stateHolder = this.this$0;
        Log.i("CallControlState acquireResources");
        // The holder passes itself, so acquire and release are tied to the same holder instance.
        stateHolder.resourceManager.acquire(stateHolder);
        return Unit.INSTANCE;
    }
}
