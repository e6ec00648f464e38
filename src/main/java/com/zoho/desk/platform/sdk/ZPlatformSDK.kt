package com.zoho.desk.platform.sdk

import android.content.Context
import java.util.Locale
import java.util.WeakHashMap

/**
 * Process-wide platform settings, one configuration per application.
 */
class ZPlatformSDK {

    class Configuration {
        /** The locale screens are laid out in; null follows the device. */
        var locale: Locale? = null
    }

    companion object {
        private val configurations = WeakHashMap<Context, Configuration>()

        fun getConfiguration(context: Context): Configuration =
            configurations.getOrPut(context.applicationContext ?: context) { Configuration() }
    }
}
