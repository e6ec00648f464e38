/*
 * Shows or hides the screen items listed in a pair: the first value is an iterable of content
 * pattern data, and the second is a Boolean where true hides. Each item's holder is found by
 * unique id and its view set to gone or visible; items without a holder are skipped.
 */
package com.zoho.desk.platform.sdk.ui.fragments;

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.sdk.ui.classic.screens.ScreenAdapter;
import com.zoho.desk.platform.sdk.ui.classic.screens.ScreenItemHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.SelectionResult;
import unnamed.Unit;

public final class VisibilityUpdater extends Lambda implements Function1 {
    public final ScreenFragment screen;

    public VisibilityUpdater(ScreenFragment screenFragment) {
        super(1);
        this.screen = screenFragment;
    }

    @Override
    public final Object invoke(Object o) {
        SelectionResult selectionResult = (SelectionResult) o;
        for (Object item : (Iterable) selectionResult.getFirst()) {
            ZPlatformContentPatternData zPlatformContentPatternData = (ZPlatformContentPatternData) item;
            ScreenAdapter screenAdapter = this.screen.screenAdapter;
            if (screenAdapter != null) {
                // The Boolean is unboxed inside the loop, so a null value throws only when there
                // is an item and an adapter; an empty iterable returns without reading it.
                boolean hidden = ((Boolean) selectionResult.getSecond()).booleanValue();
                ScreenItemHolder holder = (ScreenItemHolder) screenAdapter.itemHolders.get(zPlatformContentPatternData.getUniqueId());
                if (holder != null) {
                    // 8 is View.GONE, which also removes the view from layout, and 0 is
                    // View.VISIBLE.
                    holder.view.setVisibility(hidden ? 8 : 0);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
