package com.zoho.desk.platform.sdk.ui.fragments;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.SelectionResult;
import unnamed.Unit;

/**
 * Drives the bottom sheet behavior from the first Boolean of a pair. True passes 3 to setState and false
 * passes 4, matching BottomSheetBehavior's expanded and collapsed state constants.
 */
public final class BottomSheetStateHandler extends Lambda implements Function1 {
    public final BottomSheetFragment bottomSheetFragment;

    public BottomSheetStateHandler(BottomSheetFragment bottomSheetFragment) {
        super(1);
        this.bottomSheetFragment = bottomSheetFragment;
    }

    @Override
    public final Object invoke(Object o) {
        SelectionResult selectionResult = (SelectionResult) o;
        // The first value is unboxed, so it may not be null. The second value is never read.
        // Without a behavior, neither branch does anything.
        if (((Boolean) selectionResult.getFirst()).booleanValue()) {
            BottomSheetBehavior behavior = this.bottomSheetFragment.bottomSheetBehavior;
            if (behavior != null) {
                behavior.setState(3);
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        BottomSheetBehavior collapsedBehavior = this.bottomSheetFragment.bottomSheetBehavior;
        if (collapsedBehavior != null) {
            collapsedBehavior.setState(4);
        }
        return Unit.INSTANCE;
    }
}
