/*
 * Describes one navigation request. Because the constructor is private, instances come only from
 * Builder, and ZPlatformNavigationData() returns a new Builder through the companion invoke.
 */
package com.zoho.desk.platform.binder.core.data

import android.os.Bundle

/**
 * A navigation a binder asks for: the navigation key of the UI definition, the data the next
 * screen gets, and how the back stack changes.
 */
class ZPlatformNavigationData private constructor(
    val navigationKey: String?,
    val bundle: Bundle?,
    val isPassOn: Boolean,
    val isAdd: Boolean,
    val isFinish: Boolean,
    val popUpTo: String?,
    val requestKey: String?,
    val intentData: ZPlatformIntentData?
) {

    class Builder {
        private var navigationKey: String? = null
        private var bundle: Bundle? = null
        /**
         * Flags start false, and the builder can only set them, never clear them.
         */
        private var passOn = false
        private var add = false
        private var finish = false
        private var popUpTo: String? = null
        private var requestKey: String? = null
        private var intentData: ZPlatformIntentData? = null

        /**
         * Each setter returns the same builder, so calls chain; a repeated setter keeps its last
         * value.
         */
        fun setNavigationKey(navigationKey: String?) = apply { this.navigationKey = navigationKey }
        fun passData(bundle: Bundle?) = apply { this.bundle = bundle }
        fun passOn() = apply { passOn = true }
        fun add() = apply { add = true }
        fun finishCurrentScreen() = apply { finish = true }
        fun popUpTo(screenId: String?) = apply { popUpTo = screenId }
        fun setRequestKey(requestKey: String?) = apply { this.requestKey = requestKey }
        fun setIntentData(intentData: ZPlatformIntentData?) = apply { this.intentData = intentData }

        /**
         * build reads the fields at call time, so later setter calls don't alter a built instance;
         * unset fields stay null or false.
         */
        fun build() = ZPlatformNavigationData(navigationKey, bundle, passOn, add, finish, popUpTo, requestKey, intentData)
    }

    companion object {
        operator fun invoke() = Builder()
    }
}
