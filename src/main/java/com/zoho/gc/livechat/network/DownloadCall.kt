package com.zoho.gc.livechat.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * The Retrofit callback of a file download: a 2xx reply goes to onResponse, anything else to
 * onFailure.
 */
class DownloadCall : Callback<ResponseBody> {
    var responseCallback: ResponseCallback<ResponseBody>? = null

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            responseCallback?.onResponse(response)
        } else {
            responseCallback?.onFailure(HttpException(response))
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        responseCallback?.onFailure(t)
    }
}
