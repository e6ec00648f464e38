package com.zoho.gc.livechat.network

import okhttp3.ResponseBody

object CallFactory {
    /**
     * Joins the callback to the call and hands the call on to the network client.
     */
    fun create(call: DownloadCall, callback: ResponseCallback<ResponseBody>): DownloadCall {
        call.responseCallback = callback
        return call
    }
}
