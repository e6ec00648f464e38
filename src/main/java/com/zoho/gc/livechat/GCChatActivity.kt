/*
 * Hosts the chat screen: it applies the current theme and night mode, sets up the action bar or
 * falls back to the layout's toolbar, and reads orgId and either botId or flowId from the
 * launching intent. It then picks a chat fragment class by the configured service type. The chosen
 * fragment is added under the tag "chat" only when no fragment with that tag exists; otherwise the
 * existing one is shown. The intent must be read before newFragment builds its arguments, because
 * the fields it copies start empty.
 */
package com.zoho.gc.livechat

import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.ZDTheme
import com.zoho.gc.gc_base.ZohoGCUtil
import com.zoho.gc.livechat.asService.ServiceChatFragment
import com.zoho.gc.livechat.asZia.ZiaChatFragment
import com.zoho.gc.livechat.asap.AsapChatFragment

class GCChatActivity : AppCompatActivity() {
    /**
     * Default theme until onCreate replaces it with the current theme from ZohoGCUtil.
     */
    private var theme = ZDTheme.Builder(false).build()
    private var orgId: String = ""
    private var botId: String = ""
    private var flowId: String = ""
    /**
     * True means the fragment receives botId; a flowId extra in the intent switches it to false.
     */
    private var useBotId: Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        // Passes only the night bits of uiMode to ZohoGCUtil, before the theme is fetched on the
        // next line.
        ZohoGCUtil.setNightModeFlags(resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        theme = ZohoGCUtil.getCurrentThemeBuilder()
        window.statusBarColor = theme.colorPrimaryDark
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zdchat)

        val toolbar = findViewById<Toolbar>(R.id.desk_toolbar)
        // Check if an ActionBar exists
        if (supportActionBar != null) {
            // Set icon and title for the existing ActionBar
            ZDUtil.setActionBarIcon(R.drawable.zd_baseline_arrow_back_24, supportActionBar, ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CHAT_WITH_US))
            // With an existing action bar, the layout's toolbar is hidden, so its later background
            // colour is not seen.
            toolbar.visibility = View.GONE
        } else {
            // Without an action bar, the layout toolbar becomes the support action bar and uses
            // the back arrow as its up indicator.
            val actionBarBackground = ContextCompat.getDrawable(this, R.drawable.zd_baseline_arrow_back_24)
            setSupportActionBar(toolbar)
            supportActionBar?.setHomeAsUpIndicator(actionBarBackground)
        }

        if (intent != null) {
            if (intent.hasExtra("orgId")) {
                orgId = intent.getStringExtra("orgId").orEmpty()
            }
            if (intent.hasExtra("botId")) {
                botId = intent.getStringExtra("botId").orEmpty()
                useBotId = true
            }

            // Checked after botId, so when both extras are present flowId wins: useBotId ends
            // false and the fragment gets flowId.
            if (intent.hasExtra("flowId")) {
                flowId = intent.getStringExtra("flowId").orEmpty()
                useBotId = false
            }
        }

        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()

        findViewById<TextView>(R.id.helpcenter_title).run {
            setTextColor(theme.colorOnPrimary)
            text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CHAT_WITH_US)
        }
        toolbar.setBackgroundColor(theme.colorPrimary)
        // Any other service type returns from onCreate before a fragment is added, leaving the
        // placeholder empty.
        val fragmentClass = when (ZohoGCUtil.getServiceType()) {
            ZohoGCUtil.ZDServiceType.GC -> ServiceChatFragment::class.java
            ZohoGCUtil.ZDServiceType.ZIA -> ZiaChatFragment::class.java
            ZohoGCUtil.ZDServiceType.ASAP -> AsapChatFragment::class.java
            else -> return
        }

        val transaction = supportFragmentManager.beginTransaction()
        // Reusing the tagged fragment avoids adding a second chat fragment when one is already
        // held by the fragment manager, for example after recreation.
        val existing = supportFragmentManager.findFragmentByTag("chat")
        if (existing != null) {
            transaction.show(existing)
        } else {
            transaction.add(R.id.placeholder, newFragment(this, fragmentClass), "chat")
        }

        transaction.commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        // Passes either the bot id or the flow id, depending on how the chat was opened
        @JvmStatic
        fun newFragment(activity: GCChatActivity, fragmentClass: Class<*>): Fragment {
            val bundle = Bundle()
            bundle.putString("orgId", activity.orgId)
            // Only one of the two keys is written; for example, with useBotId false the bundle
            // holds "orgId" and "flowId" but no "botId" key.
            bundle.putString(if (activity.useBotId) "botId"
            else "flowId", if (activity.useBotId) activity.botId
            else activity.flowId)
            // Requires a public no-argument constructor on fragmentClass; the new instance is cast
            // to Fragment.
            return (fragmentClass.newInstance() as Fragment).apply {
                arguments = bundle
            }
        }
    }
}
