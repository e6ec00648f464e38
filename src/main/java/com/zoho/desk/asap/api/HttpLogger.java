package com.zoho.desk.asap.api;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Sends the HTTP log lines to the SDK's logger, which prints them only when logs are enabled.
 */
public final class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        ZohoDeskPortalSDK.Logger.checkAndLogMessage(message);
    }
}
