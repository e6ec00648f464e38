/*
 * Teardown returned by bindCollapsingViews. It first detaches the scroll listener from the app
 * bar, then runs the two registry handles: the location updater's first, then the behaviour
 * refresh's.
 */
package com.zoho.desk.platform.sdk.ui.animation;

import android.view.ViewGroup;

import com.zoho.desk.platform.sdk.ui.util.ListenerHandle;
import com.zoho.desk.platform.sdk.view.R;

import java.util.ArrayList;

import unnamed.AppBarLayout;
import unnamed.EventListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Removes an AppBarLayout listener (if found) and triggers tracked cleanup actions, returning Unit.
 */
public final class CollapsingCleanupAction extends Lambda implements Function0 {
    public final ViewGroup container;
    public final EventListener listener;
    public final Function0 firstAction;
    public final Function0 secondAction;

    public CollapsingCleanupAction(ViewGroup container, EventListener listener, ListenerHandle firstAction,
                                   ListenerHandle secondAction) {
        super(0);
        this.container = container;
        this.listener = listener;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke() {
        // The app bar is looked up again at cleanup time; if it is no longer under the container
        // the listener stays attached, but both handles still run.
        AppBarLayout appBarLayout = (AppBarLayout) container.findViewById(R.id.z_platform_appbar_layout);
        if (appBarLayout != null) {
            ArrayList listeners = appBarLayout.listeners;
            if (listeners != null && listener != null) {
                listeners.remove(listener);
            }
        }
        firstAction.invoke();
        secondAction.invoke();
        return Unit.INSTANCE;
    }
}
