/*
 * Coroutine block that reacts to FragmentEvent values for the captured PlatformFragment. A
 * ResultBundleEvent is delivered as a fragment result through the parent FragmentManager. A
 * RequestKeyEvent is recorded in the FragmentViewModel's requestKeys list and then registered
 * through FragmentUtils.registerRequestKey. Each call runs on a fresh instance that holds its
 * event, any other event type is ignored, and the block completes with Unit.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment;

import android.os.Bundle;

import com.zoho.desk.platform.sdk.util.FragmentEvent;
import com.zoho.desk.platform.sdk.util.RequestKeyEvent;
import com.zoho.desk.platform.sdk.util.ResultBundleEvent;
import com.zoho.desk.platform.sdk.v2.ui.util.FragmentUtils;
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.FragmentViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FragmentEventLambda extends SuspendLambda implements Function2 {
    public Object event;
    public final PlatformFragment this_setupFragmentEventCollector;

    public FragmentEventLambda(PlatformFragment platformFragment, Continuation continuation) {
        super(2, continuation);
        this.this_setupFragmentEventCollector = platformFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        FragmentEventLambda fragmentEventLambda = new FragmentEventLambda(this.this_setupFragmentEventCollector, (Continuation) continuation);
        // The cast rejects any value that is not a FragmentEvent.
        fragmentEventLambda.event = (FragmentEvent) obj;
        return fragmentEventLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        FragmentEventLambda fragmentEventLambda = new FragmentEventLambda(this.this_setupFragmentEventCollector, continuation);
        fragmentEventLambda.event = obj;
        return fragmentEventLambda;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        FragmentEvent fragmentEvent = (FragmentEvent) this.event;
        PlatformFragment platformFragment = this.this_setupFragmentEventCollector;
        if (fragmentEvent instanceof ResultBundleEvent) {
            String requestKey = ((ResultBundleEvent) fragmentEvent).requestKey;
            Bundle result = ((ResultBundleEvent) fragmentEvent).result;
            // Both the key and the bundle must be present; an event missing either is dropped
            // silently rather than posting a partial result.
            if (requestKey != null && result != null) {
                platformFragment.getParentFragmentManager().setFragmentResult(requestKey, result);
            }
        } else if (fragmentEvent instanceof RequestKeyEvent) {
            // The view model's list keeps keys across events, and the contains check stores each
            // key once, e.g. two events with key "r" leave a single "r".
            FragmentViewModel fragmentViewModel = (FragmentViewModel) platformFragment.fragmentViewModel.getValue();
            String requestKey2 = ((RequestKeyEvent) fragmentEvent).requestKey;
            if (!fragmentViewModel.requestKeys.contains(requestKey2)) {
                fragmentViewModel.requestKeys.add(requestKey2);
            }
            // Registration runs for every RequestKeyEvent, including one whose key was already in
            // the list.
            FragmentUtils.registerRequestKey(platformFragment, ((RequestKeyEvent) fragmentEvent).requestKey);
        }
        return Unit.INSTANCE;
    }
}
