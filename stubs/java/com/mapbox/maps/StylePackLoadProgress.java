// Stand-in for com.mapbox.maps.StylePackLoadProgress of the Mapbox Maps SDK, which Maven Central
// does not serve: how many of a style pack's resources are loaded.
package com.mapbox.maps;

public final class StylePackLoadProgress {
    private final long completedResourceCount;
    private final long requiredResourceCount;

    public StylePackLoadProgress(long completedResourceCount, long requiredResourceCount) {
        this.completedResourceCount = completedResourceCount;
        this.requiredResourceCount = requiredResourceCount;
    }

    public long getCompletedResourceCount() {
        return completedResourceCount;
    }

    public long getRequiredResourceCount() {
        return requiredResourceCount;
    }
}
