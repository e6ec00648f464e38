package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zoho.desk.platform.binder.core.ZPlatformBaseDataBridge
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPScreenType

/**
 * A screen of the UI definition, as the UI manager knows it: a list or grid shows as a
 * RecyclerFragment, a detail or edit list as a ScreenFragment, a bottom sheet as a
 * BottomSheetFragment.
 */
abstract class ZPlatformFragment : Fragment() {

    /** The screen's binder, from the app's data bridge. */
    var dataBridge: ZPlatformBaseDataBridge? = null
        protected set

    /** Hands a result (of a screen opened from this one, or of a native action) to the screen's binder. */
    abstract fun handleResult(key: String?, data: Bundle?)

    companion object {
        const val ARG_APP_ID = "Z_PLATFORM_APP_ID"
        const val ARG_SCREEN_UID = "Z_PLATFORM_SCREEN_UID"

        fun newInstance(appId: String, screen: ZPlatformUIProto.ZPScreen, data: Bundle?): ZPlatformFragment = when (screen.screenType) {
            ZPScreenType.list, ZPScreenType.grid -> RecyclerFragment()
            ZPScreenType.detail, ZPScreenType.editList -> ScreenFragment()
            ZPScreenType.bottomSheet -> BottomSheetFragment()
        }.apply {
            arguments = Bundle().apply {
                data?.let { putAll(it) }
                putString(ARG_APP_ID, appId)
                putString(ARG_SCREEN_UID, screen.uid)
            }
        }
    }
}
