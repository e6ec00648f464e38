package com.syvinor.uwcore.requests;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.syvinor.uwcore.providers.UWContextProvider;

/**
 * The app's one request queue; requests take it when they are made.
 */
public class UWURLRequestQueue {
    public static UWURLRequestQueue instance;
    public final RequestQueue requestQueue;

    public UWURLRequestQueue(Context context) {
        this.requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        instance = this;
    }

    /** The queue, made from the application context on first use; null before there is one. */
    public static UWURLRequestQueue getInstance() {
        if (instance == null && UWContextProvider.context != null) {
            new UWURLRequestQueue(UWContextProvider.context);
        }
        return instance;
    }
}
