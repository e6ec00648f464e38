package com.mapbox.common.module.okhttp;

import okhttp3.Call;
import okhttp3.EventListener;

// The Mapbox SDK's per-call network listener (the SDK is not served).
public final class NetworkUsageListener extends EventListener {
    public final Call call;

    public NetworkUsageListener(Call call) {
        this.call = call;
    }

    public static EventListener a(Call call) {
        return new NetworkUsageListener(call);
    }
}
