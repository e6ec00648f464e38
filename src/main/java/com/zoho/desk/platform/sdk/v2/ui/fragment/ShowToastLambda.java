/*
 * Coroutine block that shows each String message it receives as a short Toast in the captured
 * fragment's context. Each invoke copies the message into a fresh instance and runs invokeSuspend
 * at once, which completes with Unit.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment;

import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShowToastLambda extends SuspendLambda implements Function2 {
    public Object message;
    public final PlatformFragment this_showToast;

    public ShowToastLambda(PlatformFragment platformFragment, Continuation continuation) {
        super(2, continuation);
        this.this_showToast = platformFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        ShowToastLambda showToastLambda = new ShowToastLambda(this.this_showToast, (Continuation) continuation);
        showToastLambda.message = (String) obj;
        return showToastLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        ShowToastLambda showToastLambda = new ShowToastLambda(this.this_showToast, continuation);
        showToastLambda.message = obj;
        return showToastLambda;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value before any toast is made.
        ResultKt.throwOnFailure(obj);
        String str = (String) this.message;
        PlatformFragment platformFragment = this.this_showToast;
        // requireContext throws IllegalStateException when the fragment has no context, so a
        // message arriving after detach fails instead of showing; 0 is Toast.LENGTH_SHORT.
        Toast.makeText(platformFragment.requireContext(), str, 0).show();
        return Unit.INSTANCE;
    }
}
