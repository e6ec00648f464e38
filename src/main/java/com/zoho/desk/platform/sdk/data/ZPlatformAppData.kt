/*
 * Holds one app's state: a DataStore of definition parts indexed for lookup, a UiConfig telling
 * where and through which providers screens are shown, and an optional listener told when a
 * definition loads. The store and config are created with the object and never replaced, so
 * callers share and mutate the same instances.
 */
package com.zoho.desk.platform.sdk.data

import android.content.Context
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.DataLoadTask
import com.zoho.desk.platform.sdk.ZPlatformUIManager

/**
 * One platform app: the UI definition read for it (by uid), where it is shown and who binds it.
 */
class ZPlatformAppData(val appId: String) {

    /**
     * Parts of the loaded ZPApp keyed by uid or by UI state type, where LinkedHashMap keeps
     * insertion order when iterated.
     */
    class DataStore {
        var zpApp: ZPlatformUIProto.ZPApp? = null
        val screens = LinkedHashMap<String, ZPlatformUIProto.ZPScreen>()
        val uiStates = LinkedHashMap<ZPlatformUIProtoConstants.ZPUIStateType, ZPlatformUIProto.ZPSegment>()
        val patterns = LinkedHashMap<String, ZPlatformUIProto.ZPUIPattern>()
        val navigations = LinkedHashMap<String, ZPlatformUIProto.ZPNavigation>()
        val animations = LinkedHashMap<String, ZPlatformUIProto.ZPAnimation>()
    }

    class UiConfig {
        /**
         * A value of -1 marks no container, and ScreenNavigator refuses to navigate while the
         * container is -1 or null.
         */
        var containerId: Int = -1
        var fragmentManagerProvider: ZPlatformUIManager.GetFragmentManager? = null
        var dataBridgeProvider: ZPlatformUIManager.GetDataBridge? = null

        /**
         * The container id and fragment provider are overwritten on every call, even with null.
         */
        fun configure(containerId: Int, fragmentManagerProvider: ZPlatformUIManager.GetFragmentManager?, dataBridgeProvider: ZPlatformUIManager.GetDataBridge?) {
            this.containerId = containerId
            this.fragmentManagerProvider = fragmentManagerProvider
            // A refresh without a data bridge keeps the one given before.
            dataBridgeProvider?.let { this.dataBridgeProvider = it }
        }
    }

    fun interface AppDataListener {
        fun onAppDataLoaded(context: Context, zpApp: ZPlatformUIProto.ZPApp, loadTask: DataLoadTask?)
    }

    private val dataStore = DataStore()
    private val uiConfig = UiConfig()
    private var appDataListener: AppDataListener? = null

    /**
     * Returns the same store on every call, never null here despite the nullable type.
     */
    fun getDataStore(): DataStore? = dataStore

    fun getUiConfig(): UiConfig? = uiConfig

    fun getListener(): AppDataListener? = appDataListener

    /**
     * Passing null clears the listener.
     */
    fun setListener(listener: AppDataListener?) {
        appDataListener = listener
    }
}
