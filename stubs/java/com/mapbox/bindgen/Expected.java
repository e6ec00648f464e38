package com.mapbox.bindgen;

// Stand-in for the Mapbox bindgen Expected (the Mapbox SDK is not served): either a value or an
// error.
public final class Expected<E, V> {
    public final E error;
    public final V value;

    public Expected(E error, V value) {
        this.error = error;
        this.value = value;
    }

    public boolean isValue() {
        return error == null;
    }

    public V getValue() {
        return value;
    }

    public E getError() {
        return error;
    }
}
