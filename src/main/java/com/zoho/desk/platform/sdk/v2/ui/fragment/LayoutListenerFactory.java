/*
 * Supplies a global layout listener for a PlatformFragment and sizes an auto-expandable bottom
 * sheet to its content. updateDetentHeight adds up the visible heights of the header, toolbar,
 * footer and the screen's recycler view, and compares the total with three quarters of the display
 * height. The result is recorded per fragment in DetentStateStore, and the bottom sheet is touched
 * only when that value changes.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zoho.desk.platform.proto.ZPlatformUIProto;
import com.zoho.desk.platform.sdk.provider.ProviderState;
import com.zoho.desk.platform.sdk.ui.util.MeasureUtils;
import com.zoho.desk.platform.sdk.v2.ui.util.DetentStateStore;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.LayoutPassListener;

public final class LayoutListenerFactory extends Lambda implements Function0 {
    public final PlatformFragment fragment;

    public LayoutListenerFactory(PlatformFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewTreeObserver.OnGlobalLayoutListener invoke() {
        // Each call returns a new listener bound to the same fragment.
        return new LayoutPassListener(this.fragment, 4);
    }

    /**
     * Does nothing unless the session's detent state is autoExpandable. It can run on every layout
     * pass, because it leaves the sheet alone when the computed value matches the stored one.
     */
    public static final void updateDetentHeight(final PlatformFragment fragment) {
        LinkedHashMap detentHeights;
        Integer num;
        int i;
        LinkedHashMap detentStates = DetentStateStore.detentStates;
        if (((ProviderState) fragment.providerStateLazy.getValue()).session.getConfiguration().getDetentState()
                == ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState.autoExpandable) {
            // The cap is 75% of the whole display height, so a 2400-pixel display gives 1800.0.
            double phoneScreenHeight = (double) Resources.getSystem().getDisplayMetrics().heightPixels * 0.75d;
            View view = fragment.headerView;
            Integer integer = null;

            if (view != null) {
                num = Integer.valueOf(view.getMeasuredHeight());
            } else {
                num = null;
            }
            View view1 = fragment.headerView;

            // A header that is measured but not VISIBLE is turned into null before visibleHeight,
            // so its height is never counted. The toolbar and footer lines apply the same rule.
            if (view1 != null && view1.getVisibility() == 0) {
                integer = num;
            }
            int visibleHeight = MeasureUtils.visibleHeight(integer).intValue();
            View view2 = fragment.toolbarView;
            int visibleHeight2 = MeasureUtils.visibleHeight(view2 != null && view2.getVisibility() == 0 ? Integer.valueOf(view2.getMeasuredHeight()) : null).intValue();
            View view3 = fragment.footerView;
            int visibleHeight3 = MeasureUtils.visibleHeight(view3 != null && view3.getVisibility() == 0 ? Integer.valueOf(view3.getMeasuredHeight()) : null).intValue();

            RecyclerView recyclerView;

            View view4 = fragment.getView();

            if (view4 != null) {
                // The list is found by the hash code of the session's rUid plus a fixed suffix, so
                // the recycler view must have been given that same derived id.
                String recyclerViewKey = ((ProviderState) fragment.providerStateLazy.getValue()).session.getRUid() + "Z_PLATFORM_RECYCLER_VIEW";
                recyclerView = (RecyclerView) view4.findViewById(recyclerViewKey.hashCode());
            } else {
                recyclerView = null;
            }
            int totalContentHeight = visibleHeight + visibleHeight2 + visibleHeight3 + MeasureUtils.visibleHeight(recyclerView != null ? Integer.valueOf(recyclerView.getMeasuredHeight()) : null).intValue();
            // Content shorter than the cap keeps its exact height, otherwise -1 is stored. Visible
            // heights of 200, 150, 100 and 900 add up to 1350, which is under 1800, so the result
            // is 1350. A 1500 list gives 1950, so the result is -1.
            if (((double) totalContentHeight) < phoneScreenHeight) {
                i = totalContentHeight;
            } else {
                i = -1;
            }
            detentHeights = DetentStateStore.detentHeights;
            Integer num2 = (Integer) detentHeights.get(fragment);
            // A fragment with no stored entry counts as 0, so a first computed total of 0 is never
            // written and the sheet stays as it is.
            if ((num2 != null ? num2.intValue() : 0) != i) {
                detentHeights.put(fragment, i);
                BottomSheetBehavior bottomSheetBehavior = fragment.bottomSheetBehavior;
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.t(i);
                }
                BottomSheetBehavior bottomSheetBehavior2 = fragment.bottomSheetBehavior;
                if (bottomSheetBehavior2 != null) {
                    // peekHeightFor runs after the put, so it sees the height from this pass.
                    bottomSheetBehavior2.u(DetentStateStore.peekHeightFor(fragment));
                }
            }
        }
    }


}
