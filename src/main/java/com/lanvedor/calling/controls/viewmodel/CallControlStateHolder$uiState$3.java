package com.lanvedor.calling.controls.viewmodel;

import X.CallControlStateHolder;
import kotlin.coroutines.Continuation;
import X.CoroutineErrors;
import X.Function3;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import com.lanvedor.util.Log;

/**
 * Three-argument suspend block that ignores its first two arguments and uses only the
 * continuation. It releases what CallControlStateHolder$uiState$2 acquired for this holder.
 */
public final class CallControlStateHolder$uiState$3 extends SuspendLambda implements Function3 {
    public int label;
    public final CallControlStateHolder this$0;

    public CallControlStateHolder$uiState$3(CallControlStateHolder callControlStateHolder, Continuation continuation) {
        super(3, continuation);
        this.this$0 = callControlStateHolder;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        CallControlStateHolder stateHolder = this.this$0;
        return new CallControlStateHolder$uiState$3(stateHolder, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A single state with no suspension point, so any label other than 0 is an error.
        if (this.label != 0) {
            throw CoroutineErrors.illegalState();
        }
        ResultKt.throwOnFailure(obj);
        CallControlStateHolder stateHolder = this.this$0;
        Log.i("CallControlState releaseResources");
        stateHolder.resourceManager.release(stateHolder);
        return Unit.INSTANCE;
    }
}
