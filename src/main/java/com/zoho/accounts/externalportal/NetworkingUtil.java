/*
 * Sends form-encoded POSTs and plain GETs through one shared OkHttp client and turns each reply
 * body into a JSONObject. post and get only build the request. execute adds the headers, runs the
 * call synchronously on the caller's thread and reads the body.
 */
package com.zoho.accounts.externalportal;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Calls to the accounts server. A failed call gives an empty JSON object, which callers read as a
 * network error.
 */
class NetworkingUtil {
    private static NetworkingUtil instance;
    private final OkHttpClient client = new OkHttpClient();

    static synchronized NetworkingUtil getInstance() {
        if (instance == null) {
            instance = new NetworkingUtil();
        }
        return instance;
    }

    Response post(String url, Map<String, String> params, Map<String, String> headers) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Parameters with a null value are left out of the form, so a null client secret, for
            // instance, is simply not sent.
            if (param.getValue() != null) {
                body.add(param.getKey(), param.getValue());
            }
        }
        return execute(new Request.Builder().url(url).post(body.build()), headers);
    }

    Response get(String url, Map<String, String> headers) {
        return execute(new Request.Builder().url(url).get(), headers);
    }

    private Response execute(Request.Builder request, Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
        }
        Response response = new Response();
        // The call blocks, so it must run off the main thread; try-with-resources closes the
        // response on every path.
        try (okhttp3.Response httpResponse = this.client.newCall(request.build()).execute()) {
            response.code = httpResponse.code();
            // The code is set before parsing, so a non-JSON body keeps its status code but gets an
            // empty object, while a failed call leaves the code at 0.
            response.json = new JSONObject(httpResponse.body().string());
        } catch (IOException | JSONException e) {
            response.json = new JSONObject();
        }
        return response;
    }

    static class Response {
        int code;
        JSONObject json;
    }
}
