// Stand-in for com.mapbox.bindgen.Value of the Mapbox SDK, which Maven Central does not serve: a
// value handed to the SDK (a string, or a map of names to values), kept as given.
package com.mapbox.bindgen;

import java.util.HashMap;

public final class Value {
    public final Object contents;

    public Value(String value) {
        this.contents = value;
    }

    public Value(HashMap<String, Value> value) {
        this.contents = value;
    }
}
