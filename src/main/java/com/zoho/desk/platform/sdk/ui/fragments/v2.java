package com.zoho.desk.platform.sdk.ui.fragments;

import android.view.View;

/** A platform screen's view click, handed on to the screen's click listener. */
public class v2 {
    public View.OnClickListener listener;

    public static void a(v2 target, View view) {
        if (target.listener != null) {
            target.listener.onClick(view);
        }
    }
}
