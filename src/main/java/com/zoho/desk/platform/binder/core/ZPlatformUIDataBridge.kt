package com.zoho.desk.platform.binder.core

import java.io.InputStream

/**
 * Hands the platform the UI definition (screens, patterns, navigations) it renders.
 */
interface ZPlatformUIDataBridge {

    fun getUIDefinition(): InputStream?
}
