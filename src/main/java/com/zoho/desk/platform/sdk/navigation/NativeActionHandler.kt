package com.zoho.desk.platform.sdk.navigation

/**
 * Runs a screen's native actions (pickers, camera, share, settings) through one launcher, made
 * when first needed.
 */
class NativeActionHandler(@JvmField val logTag: String) {

    private val launcherFactory = LauncherFactory(this)

    val launcher: NativeActionLauncher by lazy { launcherFactory.invoke() as NativeActionLauncher }
}
