package com.zoho.gc.livechat.network

import com.zoho.gc.gc_base.Logger
import retrofit2.Response

/**
 * Told of a successful reply; failures are logged unless the implementer handles them.
 */
interface ResponseCallback<T> {
    fun onResponse(response: Response<T>)

    fun onFailure(throwable: Throwable) {
        Logger.checkAndLogMessage("request failed: ${throwable.message}")
    }
}
