package com.zoho.desk.platform.sdk

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import unnamed.ActivityResult

/**
 * Starts activities for a result on behalf of a platform screen and hands their result to the
 * current listener; the screen passes its onActivityResult on here.
 */
class NavigationHost(private val fragment: Fragment) {

    inner class ResultLauncher {
        fun launch(intent: Intent) {
            fragment.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    @JvmField
    var resultListener: ResultListenerAdapter? = null

    @JvmField
    val resultLauncher = ResultLauncher()

    fun fragmentManager(): FragmentManager? = if (fragment.isAdded) fragment.parentFragmentManager else null

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE) {
            resultListener?.onActivityResult(ActivityResult(resultCode, data))
        }
    }

    companion object {
        const val REQUEST_CODE = 0x2F01
    }
}
