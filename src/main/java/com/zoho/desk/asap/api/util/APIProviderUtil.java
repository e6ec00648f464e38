package com.zoho.desk.asap.api.util;

import okhttp3.Request;

public class APIProviderUtil {

    /**
     * The portal's address, sent as the referer of the SDK's own requests.
     */
    public static String getReferer() {
        return ZohoDeskAPIImpl.getDomain();
    }

    public static void getHeaderParams(Request.Builder request) {
        request.header("referer", getReferer());
    }
}
