package com.zoho.accounts.externalportal;

import android.os.Handler;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

/**
 * Runs one GET on the executor, hands the answer to the callback on the handler's thread and
 * shuts the executor down.
 */
class HttpGetTask implements Runnable {
    private final String url;
    private final HashMap<String, String> headers;
    private final Handler handler;
    private final IAMClientSDK$6 callback;
    private final ExecutorService executor;

    HttpGetTask(String url, HashMap<String, String> headers, Handler handler, IAMClientSDK$6 callback, ExecutorService executor) {
        this.url = url;
        this.headers = headers;
        this.handler = handler;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void run() {
        final NetworkingUtil.Response response = NetworkingUtil.getInstance().get(url, headers);
        handler.post(() -> callback.onResponse(response.json));
        executor.shutdown();
    }
}
