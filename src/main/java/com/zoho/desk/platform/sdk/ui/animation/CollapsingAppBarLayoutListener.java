/*
 * One-shot global-layout callback that waits until the app bar reports a positive total scroll
 * range. It then records the bar's top on the behaviour, flags the behaviour as measured when the
 * bar is not expanded at that moment, and unregisters itself. While the range stays 0 it stays
 * registered and re-checks on every layout pass.
 */
package com.zoho.desk.platform.sdk.ui.animation;

import android.view.ViewTreeObserver;

import unnamed.AppBarLayout;

import com.zoho.desk.platform.sdk.ui.util.MeasureUtils;

/**
 * Updates collapsing measurement state once the AppBarLayout has a scroll range.
 */
public final class CollapsingAppBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AppBarLayout appBarLayout;
    public final ZPlatformCollapsingBehaviour behaviour;
    public final ViewTreeObserver observer;

    public CollapsingAppBarLayoutListener(AppBarLayout appBarLayout, ZPlatformCollapsingBehaviour behaviour,
                                          ViewTreeObserver observer) {
        this.appBarLayout = appBarLayout;
        this.behaviour = behaviour;
        this.observer = observer;
    }

    @Override
    public final void onGlobalLayout() {
        if (appBarLayout.getTotalScrollRange() > 0) {
            if (!MeasureUtils.isExpanded(appBarLayout)) {
                behaviour.measured = true;
            }
            behaviour.appBarTop = appBarLayout.getTop();
            // A dead ViewTreeObserver throws on removal, so the stored observer is used only while
            // alive.
            ViewTreeObserver liveObserver = observer.isAlive() ? observer : null;
            if (liveObserver != null) {
                liveObserver.removeOnGlobalLayoutListener(this);
            }
        }
    }
}
