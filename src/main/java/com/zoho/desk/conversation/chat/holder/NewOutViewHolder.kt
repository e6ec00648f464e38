/*
 * Renders one outgoing LAYOUT message by building views into the holder's layout container and
 * button container, with a RecyclerView for the layouts themselves. bind first clears the views
 * left by the previous binding. It then chooses horizontal or vertical orientation from the
 * carousel flag, adds text, HTML, Skip and Submit views per layout, and finally pads columnList
 * according to what sits first in the container. bindActions repeats only the adapter model and
 * button setup without clearing anything. Both methods share layoutContainer, buttonContainer and
 * the single ChatLayoutAdapter.
 */
package com.zoho.desk.conversation.chat.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.adapter.ChatLayoutAdapter
import com.zoho.desk.conversation.chat.holder.view.ChatViewFactory
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.chat.util.ChatStyleUtil
import com.zoho.desk.conversation.chat.util.ChatSubmitUtil
import com.zoho.desk.conversation.chat.util.ZDSkipUtil
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.gc.gc_base.ZDThemeUtil
import org.json.JSONObject
import java.util.HashMap

internal class NewOutViewHolder(view: View, actionListener: ZDChatActionsInterface):
    ChatBaseViewHolder(view, actionListener) {

    /**
     * Captured once from the base class and cast to LinearLayout; construction throws
     * ClassCastException if the base container is another ViewGroup type.
     */
    private val layoutContainer = super.getLayoutContainer() as LinearLayout
    private val buttonContainer = itemView.findViewById<LinearLayout>(R.id.button_container)
    val columnList: RecyclerView = itemView.findViewById(R.id.column_list)
    val adapter: ChatLayoutAdapter = ChatLayoutAdapter(actionListener)

    /**
     * Returns the cached LinearLayout so that callers of the base API see the same container that
     * bind fills.
     */
    override fun getLayoutContainer(): ViewGroup {
        return layoutContainer
    }

    override fun bind() {
        val message = getModel().getMessage()
        // Removes leading children while more than one is present, so the last remaining child
        // survives every rebind.
        while (layoutContainer.childCount > 1) {
            layoutContainer.removeViewAt(0)
        }
        // Resets the bubble background, because the loop below only applies one when a layout
        // other than TEXT or HTML is present.
        layoutContainer.background = null
        // Buttons are rebuilt on every bind, so old Skip or Submit buttons are dropped first.
        buttonContainer.removeAllViews()
        columnList.adapter = adapter
        val layouts = message.layouts
        // Carousel layouts other than emojis are laid out horizontally
        val isCarouselLayout = layouts.any { it.arrangement == "carousel" && it.type != "EMOJI" }
        // For example, one carousel CARD makes the list horizontal, while a carousel EMOJI alone
        // leaves it vertical.
        val layoutManager = object : LinearLayoutManager(itemView.context, if(isCarouselLayout) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL , false) {}
        columnList.layoutManager = layoutManager
        val model = getModel()
        val message1 = model.getMessage()
        val chat = message1.chat
        val layouts1 = message1.layouts
        val chatLayouts = message1.chatLayouts
        // Any non-empty layouts list shows the list, even if chat.type is not LAYOUT and nothing
        // else is bound.
        columnList.visibility = if (layouts1.isEmpty()) View.GONE else View.VISIBLE
        val inflater = LayoutInflater.from(itemView.context)
        val context = columnList.context
        when(chat.type) {
            "LAYOUT" -> {
                adapter.setModel(model)
                // map is used only for its side effects and the resulting list is discarded.
                // Layouts are processed in list order, so the views are added in that order.
                layouts1.map {
                    when(it.type) {
                        "TEXT", "HTML" -> {}
                        else -> {
                            // Runs for every non-TEXT, non-HTML layout, including types the next
                            // when ignores, so a single such layout gives the whole container the
                            // left bubble colour.
                            ChatStyleUtil.applyBackgroundColor(model, layoutContainer, ZDThemeUtil.getColor(
                                ZDThemeUtil.ZDColorEnum.LEFT_BUBBLE_COLOR))
                        }
                    }
                    when(it.type) {
                        "TEXT" -> {
                            val jsonObject = JSONObject(it.content)
                            val message = jsonObject.getString("text")
                            val textView = ChatViewFactory.createTextView(inflater, it, layoutContainer, message)
                            ChatStyleUtil.applyBackgroundColor(model, textView, ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.LEFT_BUBBLE_COLOR))
                        }
                        "HTML" -> {
                            val jsonObject = JSONObject(it.content)
                            val source = jsonObject.getString("source")
                            // Sources containing an img or iframe tag need a dedicated HTML view.
                            // Any other HTML is shown as a styled text view, like TEXT.
                            if (source.contains("<img") || source.contains("<iframe")) {
                                ChatViewFactory.createHtmlView(inflater, it, layoutContainer)
                            } else {
                                val source = jsonObject.getString("source")
                                val textView = ChatViewFactory.createTextView(inflater, it, layoutContainer, source)
                                ChatStyleUtil.applyBackgroundColor(model, textView, ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.LEFT_BUBBLE_COLOR))
                            }
                        }
                        "BUTTON" -> {
                            // Only a BUTTON whose id is "Skip" gets a view here; other BUTTON
                            // layouts add nothing to buttonContainer.
                            if(it.id == "Skip") {
                                val button = ChatViewFactory.createButton(inflater, it, buttonContainer, 1)
                                ZDSkipUtil.skipButton(button, getModel(), it, actionListener)
                            }
                        }
                        "SUBMIT" -> {
                            val button = ChatViewFactory.createButton(inflater, it, buttonContainer, 0)
                            // When input must be validated, the listener is asked for
                            // "isInputValid" on this session and message with an empty parameter
                            // map, and the Submit button is handed to the callback.
                            if (getModel().validateInput) {
                                actionListener.onDataFetch(
                                    getModel().getMessage().chat.sessionId,
                                    getModel().getMessage().chat.messageId,
                                    "isInputValid", HashMap(), SubmitValidityCallback(button)
                                )
                            }
                            // bindSubmit receives both the layouts and the chatLayouts, not just
                            // the SUBMIT layout.
                            ChatSubmitUtil.bindSubmit(button, getModel(), layouts1, chatLayouts, actionListener)
                        }
                    }
                }
                // The list gets 16dp top padding only when the container starts with a
                // RecyclerView, and 0 otherwise. Carousels add 16dp left and 8dp right, so a
                // carousel with a RecyclerView first gets 16, 16, 8 and 16dp; a vertical list
                // after other views gets 0, 0, 0 and 8dp.
                if(layoutContainer.getChildAt(0) is RecyclerView) {
                    if(isCarouselLayout)  {
                        columnList.setPadding(ZDUIUtil.convertDpToPxInt(16f, context) , ZDUIUtil.convertDpToPxInt(16f, context), ZDUIUtil.convertDpToPxInt(8f, context), ZDUIUtil.convertDpToPxInt(16f, context))
                    } else {
                        columnList.setPadding(0 , ZDUIUtil.convertDpToPxInt(16f, context), 0, ZDUIUtil.convertDpToPxInt(8f, context))
                    }
                } else {
                    if(isCarouselLayout)  {
                        columnList.setPadding(ZDUIUtil.convertDpToPxInt(16f, context) , 0, ZDUIUtil.convertDpToPxInt(8f, context), ZDUIUtil.convertDpToPxInt(16f, context))
                    } else {
                        columnList.setPadding(0 , 0, 0, ZDUIUtil.convertDpToPxInt(8f, context))
                    }
                }
            }
        }
    }

    /**
     * Rebinds only the adapter model and the SUBMIT and Skip buttons. Unlike bind it neither
     * clears the containers nor rebuilds the text, HTML or padding setup.
     */
    override fun bindActions() {
        if(getModel().getMessage().chat.type == "LAYOUT") {
            adapter.setModel(getModel())
            val layouts = getModel().getMessage().layouts
            val chatLayouts = getModel().getMessage().chatLayouts
            val inflater = LayoutInflater.from(itemView.context)
            // Processes layouts in list order and handles only SUBMIT and BUTTON types, the same
            // way as the matching branches in bind.
            layouts.map {
                when(it.type) {
                    "SUBMIT" -> {
                        val button = ChatViewFactory.createButton(inflater, it, buttonContainer, 0)
                        if (getModel().validateInput) {
                            actionListener.onDataFetch(
                                getModel().getMessage().chat.sessionId,
                                getModel().getMessage().chat.messageId,
                                "isInputValid", HashMap(), SubmitValidityCallback(button)
                            )
                        }
                        ChatSubmitUtil.bindSubmit(button, getModel(), layouts, chatLayouts, actionListener)
                    }
                    "BUTTON" -> {
                        if(it.id == "Skip") {
                            val button = ChatViewFactory.createButton(inflater, it, buttonContainer, 1)
                            ZDSkipUtil.skipButton(button, getModel(), it, actionListener)
                        }
                    }
                }
            }
        }
    }


}
