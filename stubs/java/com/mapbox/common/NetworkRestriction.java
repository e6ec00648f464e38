// Stand-in for com.mapbox.common.NetworkRestriction of the Mapbox SDK, which Maven Central does not
// serve: which networks a tile download may use.
package com.mapbox.common;

public enum NetworkRestriction {
    DISALLOW_EXPENSIVE
}
