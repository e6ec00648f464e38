package com.zoho.gc.livechat.asap.network

import com.zoho.gc.gc_base.ZohoGCUtil
import okhttp3.ResponseBody
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit client of the help-desk chat API, on ZohoGCUtil's base URL.
 */
class AsapNetworkClient private constructor(val baseUrl: String) {

    val service: ZDASAPGCNetworkInterface = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ZDASAPGCNetworkInterface::class.java)

    /**
     * The url is used as given (it may name another host than the base URL).
     */
    fun downloadFile(callback: Callback<ResponseBody>, url: String, headerMap: HashMap<String, Any>) {
        service.downloadAttachment(url, HashMap(), headerMap).enqueue(callback)
    }

    companion object {
        private var instance: AsapNetworkClient? = null

        /**
         * A new client is built when the domain changes.
         */
        @JvmStatic
        @Synchronized
        fun get(): AsapNetworkClient {
            val baseUrl = ZohoGCUtil.getBaseUrl()
            val client = instance
            if (client != null && client.baseUrl == baseUrl) {
                return client
            }
            return AsapNetworkClient(baseUrl).also { instance = it }
        }
    }
}
