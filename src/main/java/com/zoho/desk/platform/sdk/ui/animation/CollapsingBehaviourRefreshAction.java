/*
 * Global-layout callback registered on the source view by bindCollapsingViews; each layout pass
 * hands the same view back through setTargetView so the behaviour's stored position and size
 * follow the latest layout.
 */
package com.zoho.desk.platform.sdk.ui.animation;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Forces the behaviour to re-read the target view's position and size.
 */
public final class CollapsingBehaviourRefreshAction extends Lambda implements Function0 {
    public final ZPlatformCollapsingBehaviour behaviour;
    public final View targetView;

    public CollapsingBehaviourRefreshAction(ZPlatformCollapsingBehaviour behaviour, View targetView) {
        super(0);
        this.behaviour = behaviour;
        this.targetView = targetView;
    }

    @Override
    public final Object invoke() {
        behaviour.setTargetView(targetView);
        return Unit.INSTANCE;
    }
}
