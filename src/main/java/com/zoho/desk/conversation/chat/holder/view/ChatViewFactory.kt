/*
 * Inflates a text, web or button view for one Layout, tags it with the layout id so it can be
 * found again, and adds it to the given container. Because texts and HTML are each inserted at
 * index 0, the last of them created ends up first.
 */
package com.zoho.desk.conversation.chat.holder.view

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.pojo.Layout
import org.json.JSONObject

/**
 * Builds the views of a message's layouts. Texts and HTML go before the container's existing
 * children; buttons go after them.
 */
internal object ChatViewFactory {

    fun createTextView(inflater: LayoutInflater, layout: Layout, container: ViewGroup, text: String): TextView {
        val textView = inflater.inflate(R.layout.zd_chat_text, container, false) as TextView
        textView.tag = layout.id
        // The text is parsed as legacy HTML and trimmed, which removes the whitespace that block
        // tags leave at the ends.
        textView.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).trim()
        container.addView(textView, 0)
        return textView
    }

    fun createHtmlView(inflater: LayoutInflater, layout: Layout, container: ViewGroup): WebView {
        val webView = inflater.inflate(R.layout.zd_chat_html, container, false) as WebView
        webView.tag = layout.id
        // getString throws when "source" is missing, unlike the optString used for button labels.
        val source = JSONObject(layout.content).getString("source")
        webView.loadDataWithBaseURL(null, source, "text/html", "UTF-8", null)
        container.addView(webView, 0)
        return webView
    }

    /**
     * style 0 is a filled (primary) button, 1 an outlined one.
     */
    fun createButton(inflater: LayoutInflater, layout: Layout, container: ViewGroup, style: Int): Button {
        val button = inflater.inflate(if (style == 0) R.layout.zd_chat_button else R.layout.zd_chat_button_outlined,
            container, false) as Button
        button.tag = layout.id
        // A missing "text" gives an empty label.
        button.text = JSONObject(layout.content).optString("text")
        container.addView(button)
        return button
    }
}
