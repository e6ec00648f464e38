/*
 * Coroutine block that handles each ActionResult it receives by passing it, with the fragment
 * captured at construction, to FragmentUtils.handleResult. invoke and create each build a fresh
 * instance that holds the incoming value in actionResult, so one emission never overwrites
 * another's state. invokeSuspend then does the work and completes with Unit.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment;

import com.zoho.desk.platform.sdk.util.ActionResult;
import com.zoho.desk.platform.sdk.v2.ui.util.FragmentUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ActionResultLambda extends SuspendLambda implements Function2 {
    public Object actionResult;
    public final PlatformFragment this_setupActionResultCollector;

    public ActionResultLambda(PlatformFragment platformFragment, Continuation continuation) {
        super(2, continuation);
        this.this_setupActionResultCollector = platformFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // A new instance per call keeps actionResult private to this run, and the cast rejects any
        // value that is not an ActionResult with a ClassCastException.
        ActionResultLambda actionResultLambda = new ActionResultLambda(this.this_setupActionResultCollector, (Continuation) continuation);
        actionResultLambda.actionResult = (ActionResult) obj;
        return actionResultLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        ActionResultLambda actionResultLambda = new ActionResultLambda(this.this_setupActionResultCollector, continuation);
        actionResultLambda.actionResult = obj;
        return actionResultLambda;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows when resumed with a failed Result, so the result is not handled.
        ResultKt.throwOnFailure(obj);
        ActionResult actionResult = (ActionResult) this.actionResult;
        PlatformFragment platformFragment = this.this_setupActionResultCollector;
        FragmentUtils.handleResult(platformFragment, actionResult);
        return Unit.INSTANCE;
    }
}
