package com.zoho.gc.gc_base

import android.content.res.Configuration

/**
 * The chat SDK's settings: night mode and theme, the service it talks to, the server domain and
 * the host's token hook.
 */
object ZohoGCUtil {

    enum class ZDServiceType { GC, ZIA, ASAP }

    private var nightModeFlags = Configuration.UI_MODE_NIGHT_NO
    private val lightTheme = ZDTheme.Builder(false).build()
    private val darkTheme = ZDTheme.Builder(true).build()
    private var serviceType = ZDServiceType.ASAP
    private var domain = ""
    private var hideLocationSearch = false
    private var tokenHook: (ZDChatCallback.ZDTokenHook) -> Unit = { it.goAsGuest() }

    @JvmStatic
    fun setNightModeFlags(flags: Int) {
        nightModeFlags = flags
    }

    @JvmStatic
    fun getCurrentThemeBuilder(): ZDTheme {
        return if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) darkTheme else lightTheme
    }

    @JvmStatic
    fun getServiceType(): ZDServiceType = serviceType

    /**
     * A bare host gets https; a value starting with http is taken as the server's URL.
     */
    @JvmStatic
    fun setDomain(domain: String) {
        this.domain = domain
    }

    @JvmStatic
    fun getBaseUrl(): String {
        check(domain.isNotEmpty()) { "Domain not set" }
        val url = if (domain.startsWith("http")) domain else "https://$domain"
        return if (url.endsWith("/")) url else "$url/"
    }

    /**
     * Hides the place search of the location picker.
     */
    @JvmStatic
    fun setHideLocationSearch(hide: Boolean) {
        hideLocationSearch = hide
    }

    @JvmStatic
    fun getHideLocationSearch(): Boolean = hideLocationSearch

    @JvmStatic
    fun getTokenHook(): (ZDChatCallback.ZDTokenHook) -> Unit = tokenHook
}
