/*
 * Expands or collapses the fragment's app bar layout from a pair of Booleans, which become the
 * first two setExpanded arguments; the third argument is always true.
 */
package com.zoho.desk.platform.sdk.ui.fragments;

import android.view.View;

import com.zoho.desk.platform.sdk.view.R;

import unnamed.AppBarLayout;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.SelectionResult;
import unnamed.Unit;

public final class AppBarLayoutUpdater extends Lambda implements Function1 {
    public final AppBarFragment appBarFragment;

    public AppBarLayoutUpdater(AppBarFragment appBarFragment) {
        super(1);
        this.appBarFragment = appBarFragment;
    }

    @Override
    public final Object invoke(Object o) {
        SelectionResult selectionResult = (SelectionResult) o;
        View view = this.appBarFragment.getView();
        // Nothing happens when getView returns null or the layout id is absent from the view, so a
        // call with no view is harmless.
        if (view != null) {
            AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(R.id.z_platform_appbar_layout);
            if (appBarLayout != null) {
                // A null first or second value throws NullPointerException on unboxing.
                appBarLayout.setExpanded((Boolean) selectionResult.getFirst(), (Boolean) selectionResult.getSecond(), true);
            }
        }
        return Unit.INSTANCE;
    }
}
