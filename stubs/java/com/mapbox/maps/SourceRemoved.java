package com.mapbox.maps;

// Stand-in for the Mapbox Maps SDK map event SourceRemoved (the SDK is not served): the event value passed to its callback.
public final class SourceRemoved {
}
