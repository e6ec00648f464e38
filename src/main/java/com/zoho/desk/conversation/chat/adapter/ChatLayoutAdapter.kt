/*
 * Lists a message's choice layouts as rows by keeping, in items, the indexes of the layouts that
 * pass a type filter, so each row can reach both its Layout and the ChatLayout at the same index.
 * setModel must run before rows bind. A row's click then asks the host to open a preview, flips a
 * selection in place, or sends the choice at once. Flipping changes the ChatLayout object held by
 * the message itself, so other code holding that message sees the change.
 */
package com.zoho.desk.conversation.chat.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.ChatMessageModel
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.image.ZDImageView
import com.zoho.gc.gc_base.ZDThemeUtil
import org.json.JSONObject
import java.io.File
import java.util.HashMap

/**
 * The choices of a message (buttons, cards, emojis, media); texts, HTML, submit and skip are shown
 * by the holder itself. Media open the preview; in a message with a submit button a tap selects,
 * otherwise it answers at once.
 */
internal class ChatLayoutAdapter(private val actionListener: ZDChatActionsInterface) :
    RecyclerView.Adapter<ChatLayoutAdapter.LayoutHolder>() {

    private var model: ChatMessageModel? = null
    private var items: List<Int> = emptyList()

    fun setModel(model: ChatMessageModel) {
        this.model = model
        val layouts = model.message.layouts
        // Example: layouts of types TEXT, BUTTON with id Skip, BUTTON and IMAGE give items [2, 3];
        // the entries index the full layout list, not the filtered one.
        items = layouts.indices.filter {
            val layout = layouts[it]
            layout.type !in listOf("TEXT", "HTML", "SUBMIT") && !(layout.type == "BUTTON" && layout.id == "Skip")
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayoutHolder {
        return LayoutHolder(LayoutInflater.from(parent.context).inflate(R.layout.zd_chat_layout_item, parent, false))
    }

    override fun onBindViewHolder(holder: LayoutHolder, position: Int) {
        val model = this.model ?: return
        val layoutIndex = items[position]
        val layout = model.message.layouts[layoutIndex]
        // chatLayouts may be shorter than layouts; a missing entry just means no local image and
        // no selection state for the row.
        val chatLayout = model.message.chatLayouts.getOrNull(layoutIndex)
        holder.bind(model, layout, chatLayout, layoutIndex)
    }

    inner class LayoutHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val imageView: ZDImageView = view.findViewById(R.id.layout_image)!!
        private val textView: TextView = view.findViewById(R.id.layout_text)!!

        fun bind(model: ChatMessageModel, layout: Layout, chatLayout: ChatLayout?, layoutIndex: Int) {
            // The content is parsed as JSON on every bind, and content that is not a JSON object
            // makes the constructor throw.
            val content = JSONObject(layout.content)
            textView.text = if (layout.type == "EMOJI") {
                // For EMOJI rows the label emoji and the text are joined by a space, so a missing
                // labels object leaves a leading space before the text.
                content.optJSONObject("labels")?.optString("emoji").orEmpty() + " " + content.optString("text")
            } else {
                content.optString("text")
            }
            textView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
            val localPath = chatLayout?.value
            // "image" wins over "url"; when neither key exists the result is an empty string.
            val imageUrl = content.optString("image", content.optString("url"))
            if (layout.type in listOf("IMAGE", "CARD") && (!localPath.isNullOrEmpty() || imageUrl.isNotEmpty())) {
                imageView.visibility = View.VISIBLE
                // A local file is used only if it still exists; otherwise the remote url is
                // loaded, which may be empty when only a stale local path was known.
                if (!localPath.isNullOrEmpty() && File(localPath).exists()) {
                    imageView.uri = Uri.fromFile(File(localPath))
                } else {
                    imageView.photoUrl = imageUrl
                }
                imageView.refreshView()
            } else {
                imageView.visibility = View.GONE
            }
            // The stored selection drives the view's selected state, so a selector background can
            // show it.
            itemView.isSelected = chatLayout?.isSelected == true
            itemView.setOnClickListener {
                val chat = model.message.chat
                val hasSubmit = model.message.layouts.any { it.type == "SUBMIT" }
                // Media rows always open the preview, even on messages that can no longer be
                // answered; the host gets isClickable to decide what the preview allows.
                if (layout.type in listOf("IMAGE", "VIDEO", "AUDIO")) {
                    val requestData = HashMap<String, Any>()
                    requestData["type"] = layout.type
                    requestData["position"] = layoutIndex
                    requestData["isClickable"] = model.isClickable
                    actionListener.onAction(chat.sessionId, chat.messageId, "openDetailView", requestData)
                } else if (model.isClickable && hasSubmit && chatLayout != null) {
                    chatLayout.isSelected = !chatLayout.isSelected
                    notifyItemChanged(adapterPosition)
                } else if (model.isClickable) {
                    val requestData = HashMap<String, Any>()
                    requestData["layoutIds"] = arrayListOf(layout.id)
                    requestData["values"] = arrayListOf(content.optString("text"))
                    actionListener.onAction(chat.sessionId, chat.messageId, "submitChoice", requestData)
                }
            }
        }
    }
}
