/*
 * Runs, as a three-argument coroutine body, the release counterpart of the acquire step: it logs
 * and has the holder's resource manager release resources for the holder, completing without
 * suspending.
 */
package com.lanvedor.calling.controls.viewmodel;

import X.CallControlStateHolder;
import kotlin.coroutines.Continuation;
import X.CoroutineErrors;
import X.Function3;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import com.lanvedor.util.Log;

public final class CallControlStateHolder$uiState$3 extends SuspendLambda implements Function3 {
    public int label;
    public final CallControlStateHolder holder;

    public CallControlStateHolder$uiState$3(CallControlStateHolder callControlStateHolder, Continuation continuation) {
        super(3, continuation);
        this.holder = callControlStateHolder;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        // Only the continuation, the third argument, is used. The first two are ignored, and a
        // fresh instance runs on each call.
        return new CallControlStateHolder$uiState$3(this.holder, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        if (this.label != 0) {
            throw CoroutineErrors.illegalState();
        }
        // A failed result passed in is rethrown here, before any release is attempted.
        ResultKt.throwOnFailure(obj);
        CallControlStateHolder stateHolder = this.holder;
        Log.i("CallControlState releaseResources");
        stateHolder.resourceManager.release(stateHolder);
        return Unit.INSTANCE;
    }
}
