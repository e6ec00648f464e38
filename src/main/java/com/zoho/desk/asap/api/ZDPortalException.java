package com.zoho.desk.asap.api;

/**
 * An error of the portal SDK: a numeric code (101 no network, 103 parse, 104 no data, 105 no
 * file, 106 server, 403 not signed in) and a message.
 */
public class ZDPortalException extends Exception {
    public int errorCode;
    public String errorMsg;

    public ZDPortalException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public ZDPortalException(String errorMsg) {
        this(0, errorMsg);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
