/*
 * Acts as the load callback: it records readiness in the shared AppRegistry, hands the definition
 * to the manager, then rebuilds the fragment shown in the configured container. setUIData runs
 * before the detach and attach, so the fragment's view is recreated only after the new data is
 * stored.
 */
package com.zoho.desk.platform.sdk

import android.content.Context
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.AppRegistry
import com.zoho.desk.platform.sdk.data.ZPlatformAppData
import com.zoho.desk.platform.sdk.ui.fragments.ZPlatformFragment

/**
 * The refresh's load result: stores the definition read again and renders the screen shown in
 * the container anew from it.
 */
internal class ChatDaoImpl(
    private val manager: ZPlatformUIManager,
    private val context: Context,
    private val appData: ZPlatformAppData,
    private val loadTask: DataLoadTask
) : (ZPlatformUIProto.ZPApp, Boolean) -> Unit {

    override fun invoke(zpApp: ZPlatformUIProto.ZPApp, isReady: Boolean) {
        (AppRegistry.instance ?: AppRegistry().also { AppRegistry.instance = it }).isReady = isReady
        manager.setUIData(context, zpApp, appData, loadTask)
        val uiConfig = appData.getUiConfig() ?: return
        val fragmentManager = uiConfig.fragmentManagerProvider?.invoke() ?: return
        // Only a ZPlatformFragment in the container is refreshed; another fragment, or none at
        // all, ends the call.
        val shown = fragmentManager.findFragmentById(uiConfig.containerId) as? ZPlatformFragment ?: return
        // Detaching and attaching in one transaction recreates the fragment's view while keeping
        // the same fragment instance.
        fragmentManager.beginTransaction().detach(shown).attach(shown).commit()
    }
}
