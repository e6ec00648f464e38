// Stand-in for com.mapbox.common.Cancelable of the Mapbox Maps SDK, which Maven Central does not
// serve: cancels a pending map operation (a query, a location request).
package com.mapbox.common;

public interface Cancelable {
    void cancel();
}
