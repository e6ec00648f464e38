package com.mapbox.bindgen;

// Stand-in for the Mapbox bindgen record helpers (the Mapbox SDK is not served): a record field's
// text form for toString().
public final class RecordUtils {
    public static String fieldToString(Object field) {
        return String.valueOf(field);
    }
}
