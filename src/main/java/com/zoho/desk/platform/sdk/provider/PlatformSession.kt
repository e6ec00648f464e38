package com.zoho.desk.platform.sdk.provider

import android.content.Context

/**
 * What a platform screen shares with the parts that draw it.
 */
class PlatformSession(@JvmField val context: Context)
