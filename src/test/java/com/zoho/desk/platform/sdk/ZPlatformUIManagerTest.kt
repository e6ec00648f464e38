/*
 * Drives ZPlatformUIManager inside a bare AppCompatActivity, with screen layouts read from the raw
 * zplatform_ui resource and every screen served by a stub list binder. start() builds the manager
 * on the imageCaptcha screen; each screen it asks for gets a fresh OptionsBinder, recorded in
 * binders under its screen id. It then idles the main looper so the first screen is bound before a
 * test reads it. One test follows a radio click through onCheckedChange and refresh back into the
 * rebound rows. The other opens a second screen by navigation key and sends a result back to the
 * first binder.
 */
package com.zoho.desk.platform.sdk

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.binder.core.ZPlatformBaseDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformUIDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.ui.fragments.ZPlatformFragment
import com.zoho.desk.platform.sdk.view.R
import com.zoho.desk.platform.sdk.ui.classic.ViewFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZPlatformUIManagerTest {

    /** A captcha list binder as the SDK's: options as items, the chosen one checked. */
    private class OptionsBinder : ZPlatformListDataBridge {
        /**
         * Starts empty, so neither item ("a" or "b") is checked until one is picked.
         */
        var selectedId = ""
        /**
         * Set by initialize; tests read both handlers only after start() has idled, since a
         * lateinit read before then throws.
         */
        lateinit var uiHandler: ZPlatformOnListUIHandler
        lateinit var navHandler: ZPlatformOnNavigationHandler
        /**
         * Request keys passed to onResultData, in arrival order.
         */
        val results = ArrayList<String>()

        override fun initialize(arguments: Bundle?, onSuccess: () -> Unit, onFail: (Any?) -> Unit,
                                listUiHandler: ZPlatformOnListUIHandler, navigationHandler: ZPlatformOnNavigationHandler) {
            uiHandler = listUiHandler
            navHandler = navigationHandler
            // Reports success at once, so the screen goes on to ask for its list data.
            onSuccess()
        }

        override fun getZPlatformListData(onListSuccess: (List<ZPlatformContentPatternData>) -> Unit, onFail: (Any?) -> Unit,
                                          searchString: String?, isLoadMore: Boolean) {
            // Always the same two items; the search string and the load-more flag are ignored.
            onListSuccess(listOf(ZPlatformContentPatternData("a", "Cat"), ZPlatformContentPatternData("b", "Dog")))
        }

        override fun bindListItem(group: ZPlatformContentPatternData, uiComponentList: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
            // Only the two known keys get data; any other view data is returned unchanged. After
            // "b" is picked, only Dog's radio button binds as checked.
            uiComponentList.forEach {
                when (it.key) {
                    "imageCaptchaOptionRadioButton" -> it.setData(value = group.uniqueId == selectedId)
                    "imageCaptchaOptionValue" -> it.setData("${group.data}")
                }
            }
            return uiComponentList
        }

        override fun onCheckedChange(optionId: String, viewKey: String, isChecked: Boolean) {
            // Unchecks and a repeat check of the chosen option change nothing, so a rebind that
            // reports the current choice does not start another refresh.
            if (isChecked && selectedId != optionId) {
                selectedId = optionId
                uiHandler.refresh()
            }
        }

        override fun onResultData(requestKey: String, data: Bundle?) {
            results.add(requestKey)
        }
    }

    /**
     * Keeps insertion order; a screen id requested twice keeps only its newest binder.
     */
    private val binders = LinkedHashMap<String, OptionsBinder>()

    private fun start(): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The content view carries the container id given to build, where the manager places its
        // screens and where the navigation test looks for the shown fragment.
        activity.setContentView(FrameLayout(activity).apply { id = R.id.z_platform_main_container })
        // Builds on the activity's fragment manager, asking the factory below for each screen's
        // data bridge, and opens the imageCaptcha screen first.
        ZPlatformUIManager("test").build(activity, R.id.z_platform_main_container, { activity.supportFragmentManager },
            object : ZPlatformUIManager.GetDataBridge {
                override fun invoke(appId: String, screenType: ZPlatformUIProtoConstants.ZPScreenType, screenId: String, bundle: Bundle): ZPlatformBaseDataBridge =
                    OptionsBinder().also { binders[screenId] = it }

                override fun invokeUIProvider() = object : ZPlatformUIDataBridge {
                    override fun getUIDefinition() = activity.resources.openRawResource(R.raw.zplatform_ui)
                }
            }, "imageCaptcha")
        // Runs the posted fragment work and binder callbacks so the first screen exists on return.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun rows(activity: AppCompatActivity): RecyclerView {
        // Takes the RecyclerView inside the list wrapper and lays it out at 1080 x 1920 by hand,
        // so its child views reflect the current binding.
        val list = activity.findViewById<FrameLayout>(R.id.z_platform_list_wrapper)!!.getChildAt(0) as RecyclerView
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @After
    fun tearDown() {
        // JUnit runs this after each test, even a failing one.
        ZPlatformUIManager.clear()
    }

    @Test
    fun buildShowsTheNamedScreenWithTheBindersItems() {
        val activity = start()
        val binder = binders.getValue("imageCaptcha")
        var list = rows(activity)
        // Two items give two rows, and both fit in 1920 px.
        assertEquals(2, list.childCount)
        assertEquals("Dog", (ViewFinder.findViewWithKey(list.getChildAt(1), "imageCaptchaOptionValue") as TextView).text.toString())
        assertFalse((ViewFinder.findViewWithKey(list.getChildAt(1), "imageCaptchaOptionRadioButton") as RadioButton).isChecked)

        (ViewFinder.findViewWithKey(list.getChildAt(1), "imageCaptchaOptionRadioButton") as RadioButton).performClick()
        // Laid out again so rows rebound by refresh() are the ones read.
        list = rows(activity)
        // The click reaches onCheckedChange("b"), which sets selectedId and refreshes; the rebind
        // then checks Dog and unchecks Cat.
        assertEquals("b", binder.selectedId)
        assertTrue((ViewFinder.findViewWithKey(list.getChildAt(1), "imageCaptchaOptionRadioButton") as RadioButton).isChecked)
        assertFalse((ViewFinder.findViewWithKey(list.getChildAt(0), "imageCaptchaOptionRadioButton") as RadioButton).isChecked)
    }

    @Test
    fun navigationKeyOpensItsScreenAndResultsGoBack() {
        val activity = start()
        // The factory receives "ticketLayout" as the screen id for this key, which is where the
        // lookup below finds the second binder.
        binders.getValue("imageCaptcha").navHandler.startNavigation(
            ZPlatformNavigationData().setNavigationKey("ticketLayoutScreen").build())
        shadowOf(Looper.getMainLooper()).idle()
        val shown = activity.supportFragmentManager.findFragmentById(R.id.z_platform_main_container) as ZPlatformFragment
        // The fragment now in the container holds the very binder created for the new screen.
        assertEquals(binders.getValue("ticketLayout"), shown.dataBridge)

        // No looper idle follows, so the result reaches the first binder's onResultData
        // synchronously.
        binders.getValue("ticketLayout").navHandler.setResult("layoutPassOnRes", Bundle())
        assertEquals(listOf("layoutPassOnRes"), binders.getValue("imageCaptcha").results)
    }
}
