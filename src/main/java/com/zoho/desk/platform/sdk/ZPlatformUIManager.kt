/*
 * Builds a screen-based UI from a parsed app description and keeps each app's state in a shared
 * AppRegistry, keyed by an app id. The container build stores the container, fragment-manager and
 * data-bridge providers in the app's UI config. It then runs a DataLoadTask, indexes the loaded
 * screens, states, patterns, navigations and animations, and opens a root screen. The other build
 * starts ZPlatformMainActivity with the id and layout as extras. refresh, setResult and
 * buildZPAppStyle act on zpAppId, which is set by the latest build or refresh.
 */
package com.zoho.desk.platform.sdk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.zoho.desk.platform.binder.core.ZPlatformBaseDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformUIDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformProtoUtil
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.data.AppRegistry
import com.zoho.desk.platform.sdk.data.ZPlatformAppData
import com.zoho.desk.platform.sdk.navigation.ScreenNavigator
import com.zoho.desk.platform.sdk.ui.classic.ItemActionHandler
import com.zoho.desk.platform.sdk.ui.classic.ItemRenderOptions
import com.zoho.desk.platform.sdk.ui.classic.ItemRenderer
import com.zoho.desk.platform.sdk.ui.classic.UiDataCallback
import com.zoho.desk.platform.sdk.ui.fragments.ZPlatformFragment
import com.zoho.desk.platform.sdk.util.ZPlatformAsyncUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.InputStream

/**
 * When appId is non-null, the activity build always uses it as the key, and the container build
 * uses it unless initArguments holds its own id; the instance clear() removes only that key.
 */
class ZPlatformUIManager(
    private val appId: String? = null
) {
    /**
     * Holds the key from the latest build or refresh, so setResult and buildZPAppStyle act on
     * whichever app that was.
     */
    var zpAppId: String? = null

    internal var fileName: Void? = null

    /**
     * The container build stores this as the UI config's dataBridgeProvider, and refresh passes it
     * to configure.
     */
    interface GetDataBridge {
        fun invoke(appId:String, screenType: ZPlatformUIProtoConstants.ZPScreenType, screenId:String, bundle: Bundle) : ZPlatformBaseDataBridge
        fun invokeUIProvider() : ZPlatformUIDataBridge
    }

    /**
     * Kept as a provider and invoked only when needed, as setResult does to find the fragment in
     * the container.
     */
    fun interface GetFragmentManager {
        operator fun invoke() : FragmentManager
    }

    /**
     * Each list is copied into a map keyed by uid, skipping null entries; a later entry with the
     * same uid overwrites an earlier one. If the data store is null, nothing is indexed but the
     * listener is still notified.
     */
    internal fun setUIData(context: Context, zpApp: ZPlatformUIProto.ZPApp, appData: ZPlatformAppData, loadTask: DataLoadTask) {
        appData.getDataStore()?.apply {
            this.zpApp = zpApp
            zpApp.screensList?.forEach {screen->
                screen?.let {
                    screens[it.uid] = it
                }
            }
            zpApp.uiStatesList?.forEach {state->
                state?.let {
                    // Only states that have a container segment are indexed; the rest are dropped.
                    state.containerSegment?.let {
                        uiStates[state.uiState] = it
                    }
                }
            }
            zpApp.uiPatternsList?.forEach {pattern->
                pattern?.let {
                    patterns[it.patternUid] = it
                }
            }
            zpApp.navigationsList?.forEach {navigation->
                navigation?.let {
                    navigations[it.navigationUid] = it
                }
            }
            zpApp.animationsList.forEach {pattern->
                pattern?.let {
                    animations[it.animationUid] = pattern.animation
                }
            }
        }

        // The listener runs after indexing, so it sees the filled maps.
        appData.getListener()?.onAppDataLoaded(context, zpApp, loadTask)
    }

    /**
     * These overloads forward to the full build and pass null for the arguments they lack.
     */
    fun build(context: Context, containerId: Int, getFragmentManager: GetFragmentManager, getDataBridge: GetDataBridge) {
        build(context, containerId, getFragmentManager, getDataBridge, null, null)
    }

    fun build(context: Context, containerId: Int, getFragmentManager: GetFragmentManager, getDataBridge: GetDataBridge, initArguments: Bundle?) {
        build(context, containerId, getFragmentManager, getDataBridge, initArguments, null)
    }

    fun build(context: Context, containerId: Int, getFragmentManager: GetFragmentManager, getDataBridge: GetDataBridge, layoutName: String?) {
        build(context, containerId, getFragmentManager, getDataBridge, null, layoutName)
    }

    fun build(context: Context, containerId: Int, getFragmentManager: GetFragmentManager, getDataBridge: GetDataBridge, initArguments:Bundle? = null, layoutName:String? = null) {
        // Example: if initArguments holds Z_PLATFORM_APP_ID "a1" and appId is "b", the key is
        // "a1". If neither is set, the current millis string is used, so each call gets a fresh
        // registry entry.
        val currentAppId = initArguments?.getString("Z_PLATFORM_APP_ID") ?: appId ?: System.currentTimeMillis().toString()
        zpAppId = currentAppId
        // Creates the shared registry the first time it is needed.
        val registry = AppRegistry.instance ?: AppRegistry().also { AppRegistry.instance = it }
        val appData = registry.getAppData(currentAppId)
        // If the app has no UI config, no providers are stored, and the navigation below reads a
        // null containerId.
        appData.getUiConfig()?.let {
            it.containerId = containerId
            it.fragmentManagerProvider = getFragmentManager
            it.dataBridgeProvider = getDataBridge
        }
        val dataLoadTask = DataLoadTask(appData)
        // On success, the registry's isReady is set, the data is indexed and a root screen opens;
        // the failure callback throws an exception.
        dataLoadTask.load({zpApp, isReady->
            (AppRegistry.instance ?: AppRegistry().also { AppRegistry.instance = it }).isReady = isReady
            setUIData(context, zpApp, appData, dataLoadTask)
            val screenNavigator = ScreenNavigator(currentAppId, appData)
            // Opens the screen matching the layout id, otherwise the first known screen
            val screen = screenNavigator.appData.getDataStore()?.screens?.values?.firstOrNull { it.rUid == layoutName } ?: screenNavigator.appData.getDataStore()?.screens?.values?.first()
            // When the data store is null there is no screen, and nothing is opened.
            screen?.let {
                screenNavigator.navigateToScreen(it,
                    containerId = screenNavigator.appData.getUiConfig()?.containerId,
                    data = initArguments,
                    screenId = it.rUid,
                    isRootScreen = true)
            }
        }, { throw Exception("UI Initialization Failed") })
    }

    fun build(context: Context, getDataBridge: GetDataBridge) {
        build(context, getDataBridge, null, null)
    }

    fun build(context: Context, getDataBridge: GetDataBridge, initArguments: Bundle) {
        build(context, getDataBridge, null, initArguments)
    }

    fun build(context: Context, getDataBridge: GetDataBridge, screenId: String) {
        build(context, getDataBridge, screenId, null)
    }

    /**
     * The key comes from appId or, when that is null, the current time. It is configured with
     * container -1 and no fragment manager, because the started activity hosts the screens.
     */
    fun build(context: Context, getDataBridge: GetDataBridge, screenIdentifier:String? = null, initData:Bundle? = null) {
        zpAppId = appId ?: System.currentTimeMillis().toString()
        val registry = AppRegistry.instance ?: AppRegistry().also { AppRegistry.instance = it }
        registry.getAppData(zpAppId!!).getUiConfig()?.configure(-1, null, getDataBridge)
        val intent = Intent(context, ZPlatformMainActivity::class.java).apply {
            initData?.let {
                putExtras(it)
            }
            // These extras are added after initData, so they replace any same-named keys that
            // initData carried.
            putExtra("Z_PLATFORM_LAYOUT_ID", screenIdentifier)
            putExtra("Z_PLATFORM_APP_ID", zpAppId)
        }
        context.startActivity(intent)
    }

    fun clear() {
        // This runs only when the manager was built with an appId, and it removes only this
        // app's data; the registry instance is kept.
        if (appId != null) {
            val registry = AppRegistry.instance ?: AppRegistry().also { AppRegistry.instance = it }
            registry.appDataMap.remove(appId)
        }
    }

    /**
     * The memory cache is cleared on the calling thread; the disk cache is cleared in an IO
     * coroutine, since Glide requires that step off the main thread.
     */
    fun clearGlideCache(context: Context)
    {
        Glide.get(context).clearMemory()
        CoroutineScope(Dispatchers.IO).launch {
            Glide.get(context).clearDiskCache()
        }
    }

    fun buildZPAppStyle(context: Context, zpAppJson: JSONObject) {
    }

    /**
     * Parses the stream for the current zpAppId and passes the result to the listener with no load
     * task; if parsing yields null, the listener is not called.
     */
    fun buildZPAppStyle(context: Context, zpAppStream: InputStream) {
        ZPlatformAsyncUtil.execute(zpAppId) { appData ->
            val zpUIProto = ZPlatformProtoUtil.parseProtoBufInputStream(zpAppStream)
            if (zpUIProto!=null) {
                appData.getListener()?.onAppDataLoaded(context, zpUIProto, null)
            }
        }
    }

     /**
      * Sets zpAppId first, so later setResult calls target this app, then reconfigures the
      * providers and reloads the data, handing the loaded result to a ChatDaoImpl built from this
      * manager.
      */
     fun refresh(zpAppId:String?, context: Context, containerId: Int, getFragmentManager: GetFragmentManager, getDataBridge: GetDataBridge?) {
         this.zpAppId = zpAppId
        ZPlatformAsyncUtil.execute(zpAppId) { appData ->
            appData.getUiConfig()?.configure(containerId, getFragmentManager, getDataBridge)
            val dataLoadTask = DataLoadTask(appData)
            dataLoadTask.load(ChatDaoImpl(this, context, appData, dataLoadTask), errorCallback = ErrorCallbackHolder)
        }

    }

    /**
     * Looks up the fragment in the stored container through the stored fragment manager and passes
     * the result to it. If there is no container id, -1 is used; if the fragment is not a
     * ZPlatformFragment, the result is dropped.
     */
    fun setResult(key: String?, data: Bundle?) {
        ZPlatformAsyncUtil.execute(zpAppId) { appData ->
             (appData.getUiConfig()?.fragmentManagerProvider?.let { fm ->
                 fm.invoke()?.findFragmentById(appData.getUiConfig()?.containerId ?: -1)
             } as? ZPlatformFragment)?.handleResult(key, data)
        }
    }

    companion object {
        /**
         * Removes every app and the registry itself; the next build creates a new registry.
         */
        fun clear() {
            AppRegistry.instance?.appDataMap?.clear()
            AppRegistry.instance = null
        }
    }

    /**
     * An optional style stream is applied first through buildZPAppStyle. If the item stream does
     * not convert to an item, nothing is rendered; otherwise the three callbacks are wrapped for
     * the renderer.
     */
    fun buildZPlatformItem(parent: ViewGroup, stream: InputStream? = null, itemStream: InputStream, uiData: (zpItemUid: Any?) -> Unit, optionsCallback: ((zpItemUid: Any?, data: ZPlatformContentPatternData) -> Unit)? = null, actionCallback: ((action: Any?, zpData: ZPlatformContentPatternData?) -> Unit)? = null) {

        stream?.let {
            buildZPAppStyle(parent.context, it)
        }


        ZPlatformProtoUtil.convertToZPItem(itemStream)?.let {
            ItemRenderer.render(zpItem = it,
                parent = parent,
                renderContext = "101",
                itemValueCallback = UiDataCallback(uiData),
                options = ItemRenderOptions(
                    optionsCallback = optionsCallback,
                    actionHandler = ItemActionHandler(actionCallback)
                )
            )
        }
    }

    fun buildZPlatformItem(parent: ViewGroup, jsonObject: JSONObject? = null,itemJson:JSONObject, uiData: (zpItemUid: Any?) -> Unit, optionsCallback: ((zpItemUid: Any?, data: ZPlatformContentPatternData) -> Unit)? = null, actionCallback: ((action: Any?, zpData: ZPlatformContentPatternData?) -> Unit)? = null) {
    }
}
