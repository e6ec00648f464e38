/*
 * Undoes the registration made in createTranslationAnimation by removing the listener from the app
 * bar's own list. A null app bar or listener, as when no app bar was found, turns it into a no-op
 * that still returns Unit.
 */
package com.zoho.desk.platform.sdk.ui.animation;

import java.util.ArrayList;

import unnamed.AppBarLayout;
import unnamed.EventListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Unregisters an AppBarLayout listener when invoked.
 */
public final class AppBarListenerRemover extends Lambda implements Function0 {
    public final AppBarLayout appBarLayout;
    public final EventListener listener;

    public AppBarListenerRemover(AppBarLayout appBarLayout, EventListener listener) {
        super(0);
        this.appBarLayout = appBarLayout;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        if (appBarLayout != null) {
            ArrayList listeners = appBarLayout.listeners;
            if (listeners != null && listener != null) {
                listeners.remove(listener);
            }
        }
        return Unit.INSTANCE;
    }
}
