package com.syvinor.uwcore.requests;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.RequestFuture;

import java.util.Map;

/**
 * A request to the backend whose answer (status, headers, bytes) goes to the future. GET sends
 * params in the query, the other methods as a form body.
 */
public class UWURLRequest extends Request<UWURLResponse> {
    public static final String TAG = "UWURLRequest";
    public final Map<String, String> params;
    public final RequestFuture<UWURLResponse> future;
    public UWURLRequestQueue urlRequestQueue;

    public UWURLRequest(String url, Map<String, String> params, UWURLRequestMethod method, RequestFuture<UWURLResponse> future) {
        this(url, params, method, future, false);
    }

    /** With send, the request goes on the queue at once. */
    public UWURLRequest(String url, Map<String, String> params, UWURLRequestMethod method, RequestFuture<UWURLResponse> future, boolean send) {
        super(method.value(), withQuery(url, method == UWURLRequestMethod.GET ? params : null), future);
        this.params = params;
        this.future = future;
        this.urlRequestQueue = UWURLRequestQueue.getInstance();
        if (future != null) {
            future.setRequest(this);
        }
        if (send) {
            send();
        }
    }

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
        return getMethod() == Method.GET ? null : params;
    }

    @Override
    protected Response<UWURLResponse> parseNetworkResponse(NetworkResponse response) {
        return Response.success(new UWURLResponse(response.statusCode, response.headers, response.data),
                HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(UWURLResponse response) {
        if (future != null) {
            future.onResponse(response);
        }
    }
}
