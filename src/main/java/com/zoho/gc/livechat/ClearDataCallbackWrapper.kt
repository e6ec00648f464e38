/*
 * Wraps a clear-data callback and forwards each failure and success call unchanged to the wrapped
 * callback.
 */
package com.zoho.gc.livechat

import com.zoho.gc.gc_base.ZDChatCallback

class ClearDataCallbackWrapper(private val callback: ZDChatCallback.ZDClearDataCallback) :
    ZDChatCallback.ZDClearDataCallback {
    override fun onFailed(exception: Exception) {
        callback.onFailed(exception)
    }

    override fun onSuccess() {
        callback.onSuccess()
    }

}
