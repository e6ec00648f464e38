package com.syvinor.uwcore.requests;

import java.util.Map;

/**
 * A backend answer: status, headers and the body's bytes.
 */
public class UWURLResponse {
    public final int statusCode;
    public final Map<String, String> headers;
    public final Object data;

    public UWURLResponse(int statusCode, Map<String, String> headers, Object data) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.data = data;
    }
}
