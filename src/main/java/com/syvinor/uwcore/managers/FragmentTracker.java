package com.syvinor.uwcore.managers;

import java.lang.ref.WeakReference;

import unnamed.DeepLinkHandler;

/** Keeps the screen the user sees now, the one deep links go to. */
public final class FragmentTracker {
    public static FragmentTracker instance;

    public WeakReference<DeepLinkHandler> current;

    public static FragmentTracker getInstance() {
        if (instance == null) {
            instance = new FragmentTracker();
        }
        return instance;
    }

    public void register(DeepLinkHandler handler) {
        this.current = new WeakReference<>(handler);
    }
}
