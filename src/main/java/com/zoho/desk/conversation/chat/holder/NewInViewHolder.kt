/*
 * Renders one incoming chat message as either a text bubble or a horizontal list of layouts. bind
 * reads the model's message and switches on chat.type. TEXT and LOCATION fill textView from the
 * JSON in chat.typeObject. LAYOUT turns each layout into a label, but if any layout is a card it
 * hands the whole model to ChatLayoutAdapter inside columnList instead. After each handled type
 * exactly one of textView and columnList is visible and gets the accent background, and a LOCATION
 * bubble opens a geo: URI through openLocation when tapped.
 */
package com.zoho.desk.conversation.chat.holder

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.adapter.ChatLayoutAdapter
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.chat.util.ChatStyleUtil
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.gc.gc_base.ZDThemeUtil
import org.json.JSONObject
import java.util.Locale

internal class NewInViewHolder(view: View, actionListener: ZDChatActionsInterface): ChatBaseViewHolder(view, actionListener) {

    /**
     * Both views are looked up once per holder and reused on every bind, so each branch of bind
     * must set their visibility again.
     */
    val textView: TextView = getRootView().findViewById(R.id.text_view)
    val columnList: RecyclerView = getRootView().findViewById(R.id.column_list)
    /**
     * One adapter per holder; it is attached to columnList only when a card layout is present.
     */
    val adapter: ChatLayoutAdapter = ChatLayoutAdapter(actionListener)

    override fun recycle() {

    }

    @SuppressLint("SetTextI18n")
    override fun bind() {
        // When chat.type is not TEXT, LAYOUT or LOCATION, the views keep whatever state the
        // previous binding left.
        val context = itemView.context
        val inflater = LayoutInflater.from(context)
        val message = getModel().getMessage()
        val chat = message.chat
        val layouts = message.layouts
        val isCarouselLayout = layouts.any { it.arrangement == "carousel" }
        val layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {}
        // Clears any location click handler left from an earlier binding of this recycled view,
        // since only the LOCATION branch sets one.
        textView.setOnClickListener(null)
        when(chat.type) {
            "TEXT" -> {
                textView.visibility = View.VISIBLE
                columnList.visibility = View.GONE
                // getString throws JSONException if typeObject has no "message" key, so a
                // malformed TEXT payload aborts the bind.
                val typeObject = JSONObject(chat.typeObject)
                val message = typeObject.getString("message")
                val formattedMessage = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
                // trim removes surrounding whitespace from the parsed HTML, such as trailing
                // newlines produced by block tags.
                textView.text = formattedMessage.trim()
                textView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY))
                ChatStyleUtil.applyBackgroundColor(getModel(), textView, ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
            }
            "LAYOUT" -> {
                // joinToString uses its default ", " separator, so an EMOJI layout with emoji "X"
                // and text "Hi" followed by a BUTTON with text "Yes" gives "X Hi, Yes".
                // Unrecognised types contribute an empty string but still add a separator.
                val text = layouts.joinToString(transform = {layout ->
                    val content = layout.content
                    when(layout.type) {
                        "EMOJI" -> {
                            val jsonObject = JSONObject(content)
                            val labels = jsonObject.getJSONObject("labels")
                            labels.getString("emoji")+" "+jsonObject.getString("text")
                        }
                        "CARD" -> {
                            "card112233"
                        }
                        "URL_BUTTON", "AUDIO", "IMAGE", "VIDEO" , "BUTTON" -> {
                            val jsonObject = JSONObject(content)
                            jsonObject.getString("text")
                        }
                        else -> {
                            ""
                        }
                    }
                })
                // A card marker in the joined text means the layouts are shown as a list instead of text
                if (text.contains("card112233")) {
                    textView.visibility = View.GONE
                    columnList.visibility = View.VISIBLE
                    // The list gets 16dp of padding on the left, top and bottom and 6dp on the
                    // right.
                    val paddingLeft = ZDUIUtil.convertDpToPxInt(16f, columnList.context)
                    val paddingTop = ZDUIUtil.convertDpToPxInt(16f, columnList.context)
                    val paddingRight = ZDUIUtil.convertDpToPxInt(6f, columnList.context)
                    val paddingBottom = ZDUIUtil.convertDpToPxInt(16f, columnList.context)
                    columnList.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

                    columnList.adapter = adapter
                    columnList.layoutManager = layoutManager
                    // The adapter receives the whole model rather than the joined text, so it
                    // builds its items from the layouts itself.
                    adapter.setModel(getModel())
                    ChatStyleUtil.applyBackgroundColor(
                        getModel(),
                        columnList,
                        ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)
                    )
                } else {
                    val model = getModel()
                    columnList.visibility = View.GONE
                    textView.visibility = View.VISIBLE
                    textView.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).trim()
                    textView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY))
                    ChatStyleUtil.applyBackgroundColor(
                        model,
                        textView,
                        ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)
                    )
                }
            }
            "LOCATION" -> {
                textView.visibility = View.VISIBLE
                columnList.visibility = View.GONE
                // The bubble shows the raw latitude and longitude strings joined by a comma, for
                // example "12.5, 77.6".
                val typeObject = JSONObject(chat.typeObject);
                val latitude = typeObject.getString("latitude")+", "+typeObject.getString("longitude")
                val location = Html.fromHtml(
                    latitude,
                    Html.FROM_HTML_MODE_LEGACY
                )
                textView.text = location.trim()
                textView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY))
                // The listener keeps the parsed JSON so that the click reads the coordinates again
                // as doubles.
                textView.setOnClickListener(LocationClickListener(typeObject, textView))
                ChatStyleUtil.applyBackgroundColor(getModel(), textView, ZDThemeUtil.getColor(
                    ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
            }
        }
    }

    private fun openLocation(textObject: JSONObject, view: View) {
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale, and %f
        // prints six decimals, so 12.5 and 77.6 become "geo:12.500000,77.600000".
        val geo = String.format(Locale.ENGLISH, "geo:%f,%f", textObject.getDouble("latitude"), textObject.getDouble("longitude"))
        val gmmIntentUri = Uri.parse(geo)
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // startActivity throws ActivityNotFoundException if no installed app handles a geo: URI.
        view.context.startActivity(mapIntent)
    }

    /**
     * An inner class, so onClick can call the holder's private openLocation. It ignores the
     * clicked view and uses the TextView it was constructed with.
     */
    private inner class LocationClickListener(val textObject: JSONObject, val view: TextView): View.OnClickListener {
        override fun onClick(v: View?) { openLocation(textObject, view) }
    }

}
