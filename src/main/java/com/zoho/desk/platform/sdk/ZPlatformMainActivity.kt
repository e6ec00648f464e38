package com.zoho.desk.platform.sdk

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zoho.desk.platform.sdk.data.AppRegistry
import com.zoho.desk.platform.sdk.view.R

/**
 * Hosts a platform app started without a container of the caller's: builds it into its own
 * container with the data bridge registered under the app id of the intent.
 */
class ZPlatformMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.z_platform_main_container })
        if (savedInstanceState != null) return
        val appId = intent.getStringExtra("Z_PLATFORM_APP_ID") ?: return finish()
        val dataBridge = AppRegistry.instance?.appDataMap?.get(appId)?.getUiConfig()?.dataBridgeProvider ?: return finish()
        ZPlatformUIManager(appId).build(this, R.id.z_platform_main_container, { supportFragmentManager }, dataBridge,
            intent.extras, intent.getStringExtra("Z_PLATFORM_LAYOUT_ID"))
    }
}
