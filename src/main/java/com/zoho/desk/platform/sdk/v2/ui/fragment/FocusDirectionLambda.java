/*
 * Coroutine block that moves focus inside the captured PlatformFragment. Each ZPFocusDirection it
 * receives is stored on a fresh instance and passed to FragmentUtils.focus from invokeSuspend,
 * which completes with Unit.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment;

import com.zoho.desk.platform.binder.core.data.ZPFocusDirection;
import com.zoho.desk.platform.sdk.v2.ui.util.FragmentUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FocusDirectionLambda extends SuspendLambda implements Function2 {
    public Object direction;
    public final PlatformFragment this_focusDirection;

    public FocusDirectionLambda(PlatformFragment platformFragment, Continuation continuation) {
        super(2, continuation);
        this.this_focusDirection = platformFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // Copies the captured fragment into a new instance so that one call's direction is not
        // shared with another, and the cast rejects any value that is not a ZPFocusDirection.
        FocusDirectionLambda focusDirectionLambda = new FocusDirectionLambda(this.this_focusDirection, (Continuation) continuation);
        focusDirectionLambda.direction = (ZPFocusDirection) obj;
        return focusDirectionLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        FocusDirectionLambda focusDirectionLambda = new FocusDirectionLambda(this.this_focusDirection, continuation);
        // Stores the value without a cast; the cast happens when invokeSuspend reads direction.
        focusDirectionLambda.direction = obj;
        return focusDirectionLambda;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, so focus is not moved.
        ResultKt.throwOnFailure(obj);
        ZPFocusDirection zPFocusDirection = (ZPFocusDirection) this.direction;
        PlatformFragment platformFragment = this.this_focusDirection;
        FragmentUtils.focus(platformFragment, zPFocusDirection);
        return Unit.INSTANCE;
    }
}
