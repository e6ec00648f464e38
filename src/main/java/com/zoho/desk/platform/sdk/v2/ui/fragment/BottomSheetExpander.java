/*
 * Coroutine body that reveals a PlatformFragment's content layout and then updates its bottom
 * sheet behavior. create and invoke each build a fresh instance bound to the same fragment, and
 * invokeSuspend finishes its work in one pass with no suspension points.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zoho.desk.platform.sdk.ui.util.MeasureUtils;

import kotlin.jvm.functions.Function2;

import unnamed.Continuation;
import unnamed.ResultKt;
import unnamed.SuspendLambda;
import unnamed.Unit;

public final class BottomSheetExpander extends SuspendLambda implements Function2 {

    public final PlatformFragment fragment;

    public BottomSheetExpander(PlatformFragment platformFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = platformFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BottomSheetExpander(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return new BottomSheetExpander(this.fragment, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result from resumption is rethrown here, before any view is touched.
        ResultKt.throwOnFailure(obj);
        ConstraintLayout clContent = this.fragment.contentLayout;
        // The layout and the behavior are checked on their own, so a null layout still lets the
        // behavior step run, and the reverse.
        if (clContent != null) {
            MeasureUtils.setVisible(clContent, true);
        }
        BottomSheetBehavior behavior = this.fragment.bottomSheetBehavior;
        if (behavior != null) {
            behavior.u(3);
        }
        return Unit.INSTANCE;
    }
}
