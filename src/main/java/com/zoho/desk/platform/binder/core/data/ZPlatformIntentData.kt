package com.zoho.desk.platform.binder.core.data

import android.net.Uri

/**
 * What a native action (camera, document viewer, share, dictation) needs to build its intent.
 */
class ZPlatformIntentData @JvmOverloads constructor(
    val nativeActionFileURI: Uri? = null,
    val nativeActionFileType: String? = null,
    val nativeActionName: String? = null,
    val nativeActionText: String? = null,
    val nativeActionLanguage: String? = null,
    val nativeActionPackageName: String? = null,
    val isActionView: Boolean = false,
    val onPackageNonFoundCallback: () -> Unit = {}
)
