package com.zoho.gc.gc_base

/**
 * Callbacks the chat SDK hands to its host app.
 */
interface ZDChatCallback {

    interface ZDClearDataCallback {
        fun onSuccess()
        fun onFailed(exception: Exception)
    }

    /**
     * Given to the host's token hook: it answers with a token, as a guest, or with a failure.
     */
    abstract class ZDTokenHook {
        abstract fun onTokenReceived(token: String)
        abstract fun goAsGuest()
        abstract fun onFailed(e: Exception)
    }
}
