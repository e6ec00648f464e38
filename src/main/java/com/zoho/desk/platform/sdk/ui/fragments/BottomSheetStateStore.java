/*
 * Stores the incoming pair in the sheet fragment's pendingResult field before calling
 * updateSheet(false), so the field already holds the new pair during that call.
 */
package com.zoho.desk.platform.sdk.ui.fragments;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.SelectionResult;
import unnamed.Unit;

public final class BottomSheetStateStore extends Lambda implements Function1 {
    public final BottomSheetFragment bottomSheetFragment;

    public BottomSheetStateStore(BottomSheetFragment bottomSheetFragment) {
        super(1);
        this.bottomSheetFragment = bottomSheetFragment;
    }

    @Override
    public final Object invoke(Object o) {
        SelectionResult selectionResult = (SelectionResult) o;
        this.bottomSheetFragment.pendingResult = selectionResult;
        this.bottomSheetFragment.updateSheet(false);
        return Unit.INSTANCE;
    }
}
