package com.mapbox.common.module.okhttp;

import unnamed.we2;
import unnamed.xk6;

// The Mapbox SDK's per-call network listener (the SDK is not served); a project class because its
// factory takes the app's call type.
public final class NetworkUsageListener extends we2 {
    public final xk6 call;

    public NetworkUsageListener(xk6 call) {
        this.call = call;
    }

    public static we2 a(xk6 call) {
        return new NetworkUsageListener(call);
    }
}
