/*
 * Acts as an OkHttp callback that turns a reply into one of two listener calls:
 * onServiceNameFetched with the iamServiceName value, or onFailure.
 */
package com.zoho.desk.asap.api.repositorys;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reads the IAM service name out of the org server's config/constant.json.
 */
public final class IamServiceNameCallback implements Callback {
    public final IamServiceNameListener listener;
    public final int mode;

    public IamServiceNameCallback(IamServiceNameListener listener, int mode) {
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        listener.onFailure();
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // The body is parsed before the status is checked. A missing body, non-JSON text or
            // any other exception is swallowed and ends in onFailure below.
            String serviceName = new JSONObject(response.body().string()).optString("iamServiceName", null);
            // Both a success status and a present key are required, so an error reply that still
            // holds the key counts as a failure.
            if (response.isSuccessful() && serviceName != null) {
                listener.onServiceNameFetched(serviceName);
                return;
            }
        } catch (Exception ignored) {
        }
        listener.onFailure();
    }
}
