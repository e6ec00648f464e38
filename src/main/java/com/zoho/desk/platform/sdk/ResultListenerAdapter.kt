package com.zoho.desk.platform.sdk

import unnamed.ActivityResult

/**
 * Hands the result of an activity started through a NavigationHost to its callback.
 */
class ResultListenerAdapter(private val callback: (ActivityResult) -> Any?) {

    fun onActivityResult(result: ActivityResult) {
        callback(result)
    }
}
