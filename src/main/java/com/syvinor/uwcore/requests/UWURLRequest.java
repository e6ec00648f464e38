/*
 * Sends a backend call through the shared request queue and delivers its result into a
 * RequestFuture, so callers can wait on the future. The constructor builds the final URL, binds
 * itself to the future and takes the queue from UWURLRequestQueue; send() queues it, either at
 * once from the constructor or later from the caller. The queue then calls getParams for the body,
 * parseNetworkResponse to choose the result type from the Content-Type header, and deliverResponse
 * to pass the result on.
 */
package com.syvinor.uwcore.requests;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.RequestFuture;
import com.eclipsesource.json.Json;
import com.eclipsesource.json.ParseException;

import java.io.UnsupportedEncodingException;

import java.util.Map;

/**
 * A request to the backend whose answer goes to the future: a JSON answer as its parsed value,
 * any other as a UWURLResponse (status, headers, bytes). GET sends params in the query, the other
 * methods as a form body.
 */
public class UWURLRequest extends Request<Object> {
    public static final String TAG = "UWURLRequest";
    public final Map<String, String> params;
    /**
     * Receives each result in deliverResponse; when null, results are dropped.
     */
    public final RequestFuture future;
    /**
     * Null when no application context existed at construction, in which case send() throws.
     */
    public UWURLRequestQueue urlRequestQueue;

    /**
     * This form does not queue the request; the caller must call send().
     */
    public UWURLRequest(String url, Map<String, String> params, UWURLRequestMethod method, RequestFuture<?> future) {
        this(url, params, method, future, false);
    }

    /** With send, the request goes on the queue at once. */
    public UWURLRequest(String url, Map<String, String> params, UWURLRequestMethod method, RequestFuture<?> future, boolean send) {
        // Only GET puts params in the URL, e.g. ".../items" with {page=2} becomes
        // ".../items?page=2". The future is also the error listener, so failures reach it too.
        super(method.value(), withQuery(url, method == UWURLRequestMethod.GET ? params : null), future);
        this.params = params;
        this.future = future;
        this.urlRequestQueue = UWURLRequestQueue.getInstance();
        if (future != null) {
            // Binding lets a cancelled future cancel this request.
            future.setRequest(this);
        }
        if (send) {
            send();
        }
    }

    /**
     * Null or empty params return the url unchanged; otherwise each entry is appended, encoded by
     * Uri.Builder, in the map's iteration order.
     */
    public static String withQuery(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }

    public void send() {
        if (urlRequestQueue == null) {
            throw new IllegalStateException("[" + TAG + "] The requestQueue is empty, can't start the request");
        }
        urlRequestQueue.requestQueue.add(this);
    }

    @Override
    protected Map<String, String> getParams() {
        // GET gets no body; for other methods the default body form-encodes these params.
        return getMethod() == Method.GET ? null : params;
    }

    @Override
    protected Response<Object> parseNetworkResponse(NetworkResponse response) {
        String type = response.headers == null ? null : response.headers.get("Content-Type");
        // Any type containing "json", such as "application/json; charset=utf-8", is parsed, in the
        // header's charset or UTF-8.
        if (type != null && type.contains("json")) {
            try {
                return Response.success(Json.parse(new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"))),
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (ParseException | UnsupportedEncodingException e) {
                // A body that does not parse reaches the future as an error, not as a success.
                return Response.error(new com.android.volley.ParseError(e));
            }
        }
        // Non-JSON answers keep their raw bytes.
        return Response.success(new UWURLResponse(response.statusCode, response.headers, response.data),
                HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(Object response) {
        if (future != null) {
            future.onResponse(response);
        }
    }
}
