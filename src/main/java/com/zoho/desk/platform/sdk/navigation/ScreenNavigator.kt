package com.zoho.desk.platform.sdk.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPScreenType
import com.zoho.desk.platform.sdk.data.ZPlatformAppData
import com.zoho.desk.platform.sdk.ui.fragments.ZPlatformFragment
import com.zoho.desk.platform.sdk.util.ErrorLogger

/**
 * Shows the app's screens in its container, each as the fragment of its type: a root screen
 * replaces what is there, any other screen goes on the back stack under its screen id.
 */
class ScreenNavigator(val appId: String, val appData: ZPlatformAppData) {

    fun navigateToScreen(
        screen: ZPlatformUIProto.ZPScreen,
        containerId: Int?,
        data: Bundle?,
        screenId: String,
        isRootScreen: Boolean,
        isAdd: Boolean = false,
        source: Fragment? = null,
        finishing: Fragment? = null
    ) {
        val fragmentManager = appData.getUiConfig()?.fragmentManagerProvider?.invoke()
        if (containerId == null || containerId == -1 || fragmentManager == null) {
            ErrorLogger.log(appId, "ContainerViewId and FragmentManager should be provided")
            return
        }
        val fragment = ZPlatformFragment.newInstance(appId, screen, data)
        // Results set on the new screen go to the screen it was opened from.
        source?.let { fragment.setTargetFragment(it, 0) }
        fragmentManager.beginTransaction().apply {
            // A bottom sheet rises over the screen it was opened from.
            if (isAdd || screen.screenType == ZPScreenType.bottomSheet) add(containerId, fragment, screenId) else replace(containerId, fragment, screenId)
            // A pushed screen covers the one below (below the finished one, when one finishes), which keeps its state and shows again on back.
            if (isAdd && screen.screenType != ZPScreenType.bottomSheet) fragmentManager.fragments.lastOrNull { it.id == containerId && it !== finishing }?.let { hide(it) }
            if (!isRootScreen) addToBackStack(screenId)
        }.commit()
    }
}
