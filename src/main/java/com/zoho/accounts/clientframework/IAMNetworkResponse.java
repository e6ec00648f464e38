/*
 * Holds the outcome of one network call: a success flag, the parsed JSON body, the response
 * headers, an error code and any exception. Each value is set and read through plain accessors
 * with no validation or coupling between fields.
 */
package com.zoho.accounts.clientframework;

import com.zoho.accounts.externalportal.IAMErrorCodes;

import okhttp3.Headers;

import org.json.JSONObject;

public class IAMNetworkResponse {
    private Exception exception;
    private Headers headers;
    private IAMErrorCodes iamErrorCodes;
    private JSONObject response;
    /**
     * Defaults to false, so a response whose setter was never called reads as failed.
     */
    private boolean success;

    public Exception getException() {
        return this.exception;
    }

    public Headers getHeaders() {
        return this.headers;
    }

    public IAMErrorCodes getIamErrorCodes() {
        return this.iamErrorCodes;
    }

    public JSONObject getResponse() {
        return this.response;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public void setIamErrorCodes(IAMErrorCodes iamErrorCodes) {
        this.iamErrorCodes = iamErrorCodes;
    }

    public void setResponse(JSONObject response) {
        this.response = response;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
