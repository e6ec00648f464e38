/*
 * Chat UI helpers for opening links in a Custom Tab, formatting byte sizes, validating typed input
 * and routing taps on text links. inputValidation and validationErrorMessage branch on the same
 * "EMAIL" and "URL" types and reuse the two regex checks. The first returns a pass flag and the
 * second returns the localized error label.
 */
package com.zoho.desk.conversation.chat.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Layout
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import com.zoho.desk.conversation.chat.holder.view.ChatLinkClickListener
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.gc.gc_base.ZDThemeUtil
import java.util.regex.Pattern
import androidx.browser.customtabs.CustomTabsIntent

object ZDUtil {

    fun openCustomTab(activity: Activity, url: String) {
        // Text that already starts with http is parsed as is. Anything else gets an https scheme
        // through Uri.Builder, with the text as its path.
        if (url.startsWith("http")) {
            val uri = Uri.parse(url)
            val tabBuilder = CustomTabsIntent.Builder()
            // ORing with 0xff000000 sets the alpha byte to ff, so the accent colour is fully
            // opaque.
            tabBuilder.setToolbarColor(0xff000000.toInt() or ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
            val customTabsIntent = tabBuilder.build()
            try {
                // The intent is pinned to Chrome. If launching fails, for example when Chrome is
                // absent, a plain ACTION_VIEW lets any handler open the URI.
                customTabsIntent.intent.setPackage("com.android.chrome")
                customTabsIntent.launchUrl(activity, uri)
            } catch (ex: java.lang.Exception) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        } else {
            val uri: Uri = Uri.Builder().scheme("https").path(url).build()
            val tabBuilder = CustomTabsIntent.Builder()
            tabBuilder.setToolbarColor(0xff000000.toInt() or ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
            val customTabsIntent = tabBuilder.build()
            try {
                customTabsIntent.intent.setPackage("com.android.chrome")
                customTabsIntent.launchUrl(activity, uri)
            } catch (ex: java.lang.Exception) {
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (ex: java.lang.Exception) {
                }
            }
        }
    }

    /**
     * Integer division by 1000 happens before the double division, so precision stops at whole
     * kilobytes. For example, 1,536,789 bytes becomes 1536, then 1.536, giving "1.536MB".
     */
    fun bytesToMb(bytes: Long): String {
        return ((bytes / 1000).toDouble() / 1000).toString() + "MB"
    }

    /**
     * Empty input always fails. Any type other than EMAIL or URL passes once the input is
     * non-empty.
     */
    fun inputValidation(input: String, type: String): Boolean {
        if (input.isEmpty()) {
            return false
        } else if(type == "EMAIL") {
            return isValidEmail(input)
        } else if(type == "URL") {
            return isValidUrl(input)
        }
        return true
    }

    fun isValidEmail(target: String?): Boolean {
        val emailPattern = Pattern.compile("^[a-zA-Z0-9_+&*-]+(?:\\."+
            "[a-zA-Z0-9_+&*-]+)*@" +
            "(?:[a-zA-Z0-9-]+\\.)+[a-z" +
            "A-Z]{2,7}$")

        return if (target == null) false else emailPattern.matcher(target).matches()
    }

    fun isValidUrl(input: String): Boolean {
        val pattern = Pattern.compile("^(ht|f)tp(s?)\\:\\/\\/[-.\\w]*(\\/?)([a-zA-Z0-9\\-\\.\\?\\,\\:\\'\\/\\\\+=&amp;%\\$#_@]*)?$")
        val matcher = pattern.matcher(input)
        return matcher.matches()
    }

    /**
     * Unlike inputValidation, empty input is not special-cased here. "" with type EMAIL returns
     * the email label, while "" with any other type returns "".
     */
    fun validationErrorMessage(input: String, type: String): String {
        if(type == "EMAIL") {
            if (!isValidEmail(input)) {
                return ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.EMAIL_VALIDATION)
            }
        } else if(type == "URL") {
            if (!isValidUrl(input)) {
                return ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.URL_VALIDATION)
            }
        }
        return ""
    }

    class LinkClickMovementMethod(linkListener: ChatLinkClickListener): LinkMovementMethod() {

        val listener: LinkClickHandler
        init {
            listener = linkListener
        }
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            // Subtracting padding and adding scroll moves the touch point into the text layout's
            // coordinates, so taps on padded or scrolled text hit the right character.
            if (event.action == MotionEvent.ACTION_UP) {
                var x = event.x.toInt()
                var y = event.y.toInt()

                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop

                x += widget.scrollX
                y += widget.scrollY

                val layout = widget.layout
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())

                // Only the first span at the tapped offset is reported. Returning true consumes
                // the event, so LinkMovementMethod's own span click does not run.
                val link = buffer.getSpans(off, off, URLSpan::class.java)

                if (link.isNotEmpty()) {
                    val url: String = link[0].getURL()
                    listener.onLinkClicked(url)

                    return true
                }
            }
            // Non-up events, and taps that miss every URL span, keep the default behaviour.
            return super.onTouchEvent(widget, buffer, event)
        }

        interface LinkClickHandler {
            fun onLinkClicked(url: String)
        }
    }

}
