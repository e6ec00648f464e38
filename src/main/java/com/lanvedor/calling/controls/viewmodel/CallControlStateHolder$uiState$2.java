/*
 * Runs, as a coroutine body, the resource acquisition step for a call-control state holder. It
 * logs once and asks the holder's resource manager to acquire resources on the holder's behalf.
 * The body finishes in a single pass of invokeSuspend with no suspension point.
 */
package com.lanvedor.calling.controls.viewmodel;

import X.CallControlStateHolder;
import kotlin.coroutines.Continuation;
import X.CoroutineErrors;
import X.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import com.lanvedor.util.Log;

public final class CallControlStateHolder$uiState$2 extends SuspendLambda implements Function2 {
    public int label;
    public final CallControlStateHolder holder;

    public CallControlStateHolder$uiState$2(CallControlStateHolder callControlStateHolder, Continuation continuation) {
        super(2, continuation);
        this.holder = callControlStateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CallControlStateHolder$uiState$2(this.holder, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // The first argument is ignored. Each call builds a new instance bound to the given
        // continuation, so one run's state is never shared with another.
        return new CallControlStateHolder$uiState$2(this.holder, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        if (this.label != 0) {
            throw CoroutineErrors.illegalState();
        }
        ResultKt.throwOnFailure(obj);
        CallControlStateHolder stateHolder = this.holder;
        Log.i("CallControlState acquireResources");
        stateHolder.resourceManager.acquire(stateHolder);
        return Unit.INSTANCE;
    }
}
