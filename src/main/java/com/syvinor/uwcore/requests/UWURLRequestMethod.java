/*
 * Four HTTP request methods, each with a fixed integer code from 0 to 3 that value() returns.
 */
package com.syvinor.uwcore.requests;

public enum UWURLRequestMethod {
    GET(0),
    POST(1),
    PUT(2),
    DELETE(3);

    private int value;

    private UWURLRequestMethod(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
