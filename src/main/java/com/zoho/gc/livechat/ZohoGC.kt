/*
 * Entry point that keeps one shared ZohoGC in its companion, created by the first getInstance
 * call, and records the org and bot or flow ids of the last opened chat. show and showFlow store
 * those ids, set the domain and open the chat through FileUtils. updateSessionVariables relies on
 * those ids being set first, while setSessionVariables and clearData work without them.
 */
package com.zoho.gc.livechat

import android.app.Activity
import android.content.Context
import com.zoho.desk.conversation.ZDChatSDK
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZDChatCallback
import com.zoho.gc.gc_base.ZohoGCUtil
import com.zoho.gc.livechat.asap.AsapChatFragment
import com.zoho.gc.livechat.util.FileUtils
import com.zoho.gc.livechat.util.SkillDataStore
import java.util.Locale

class ZohoGC(val context: Context) {
    /**
     * Reading an empty id logs a message but still returns the empty string; only show and
     * showFlow assign it.
     */
    var orgId = ""
        get() {
            if (field.isEmpty()) {
                Logger.checkAndLogMessage("Org Id should not be empty")
            }
            return field
        } private set

    var botId = ""
        get() {
            if (field.isEmpty()) {
                Logger.checkAndLogMessage("Bot Id should not be empty")
            }
            return field
        } private set

    init {
        ZDChatSDK.autoDownload = true
    }

    companion object {
        private var instance: ZohoGC? = null

        /**
         * Throws unless getInstance has run earlier.
         */
        val requiredInstance: ZohoGC
            get() = instance ?: throw IllegalStateException("ZohoGC not created with context.")

        /**
         * Later calls return the first instance and ignore their context argument.
         */
        fun getInstance(context: Context): ZohoGC {
            if (instance == null) {
                instance = ZohoGC(context)
            }
            return instance!!
        }

        var locale: Locale? = null

        var userId: String = ""
    }

    fun setSessionVariables(sessionVariables: ArrayList<HashMap<String, Any>>) {
        SkillDataStore.NewChatDao.setSkillData(sessionVariables)

    }

    fun updateSessionVariables(sessionVariables: ArrayList<HashMap<String, Any>>) {
        // Both getters log when empty, so a call before show or showFlow logs and skips the
        // update.
        if (orgId.isNotEmpty() && botId.isNotEmpty()) {
            SkillDataStore.NewChatDao.updateSkillData(context, orgId, botId, sessionVariables)
        } else Logger.checkAndLogMessage("orgId and widgetId Should not be empty.")
    }

    fun showFlow(activity: Activity, orgId: String, flowId: String, domain: String) {
        this.orgId = orgId
        // The flow id is stored in botId, so after showFlow, updateSessionVariables uses it as the
        // bot id.
        this.botId = flowId
        ZohoGCUtil.setDomain(domain)
        FileUtils.openFlow(activity, orgId, flowId)
    }


    fun show(activity: Context, orgId: String, botId: String, domain: String) {
        this.orgId = orgId
        this.botId = botId
        ZohoGCUtil.setDomain(domain)
        FileUtils.openChat(activity, orgId, botId)
    }

    fun clearData(botId: String, clearCallback: ZDChatCallback.ZDClearDataCallback) {
        FileUtils.clearData(context, ClearDataCallbackWrapper(clearCallback), botId)
        // Also drops the held session variables by storing an empty list.
        SkillDataStore.NewChatDao.setSkillData(ArrayList())
    }

    fun setDomain(domain: String) {
        ZohoGCUtil.setDomain(domain)
    }

    fun enableLog(enable: Boolean) {
        Logger.setLogsEnabled(enable)
    }

    fun getChatFragment(): AsapChatFragment {
        // Returns a new fragment on each call, with no arguments attached here.
        return AsapChatFragment()
    }
}
