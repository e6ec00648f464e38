/*
 * Global-layout callback registered on the destination view by bindCollapsingViews; on each pass
 * it stores the group's position in the window on the behaviour and re-sets the anchor view.
 */
package com.zoho.desk.platform.sdk.ui.animation;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Updates the behaviour's window location and anchor view.
 */
public final class ViewLocationUpdater extends Lambda implements Function0 {
    public final ZPlatformCollapsingBehaviour behaviour;
    public final ViewGroup group;
    public final View anchorView;

    public ViewLocationUpdater(ZPlatformCollapsingBehaviour behaviour, ViewGroup group, View anchorView) {
        super(0);
        this.behaviour = behaviour;
        this.group = group;
        this.anchorView = anchorView;
    }

    @Override
    public final Object invoke() {
        // getLocationInWindow fills index 0 with x and index 1 with y; x is taken from the first
        // call and y from the second.
        final int[] coords1 = {0, 0};
        group.getLocationInWindow(coords1);
        behaviour.locationX = coords1[0];

        final int[] coords2 = {0, 0};
        group.getLocationInWindow(coords2);
        behaviour.locationY = coords2[1];

        behaviour.setAnchorView(anchorView);
        return Unit.INSTANCE;
    }
}
