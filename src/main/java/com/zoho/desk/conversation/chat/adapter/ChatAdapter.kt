/*
 * Feeds a RecyclerView from a list of ChatMessageModel rows that submitData replaces wholesale,
 * and picks one of two holder classes by the chat's direction. Each bind first hands the holder
 * its row model and then calls bind; a recycled holder gets its own recycle call before the
 * framework's.
 */
package com.zoho.desk.conversation.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.ChatMessageModel
import com.zoho.desk.conversation.chat.holder.ChatBaseViewHolder
import com.zoho.desk.conversation.chat.holder.NewInViewHolder
import com.zoho.desk.conversation.chat.holder.NewOutViewHolder
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface

/**
 * The chat list: the user's messages (direction "IN") on one side, the bot's on the other.
 * isLoading is set while older messages are being asked for.
 */
internal class ChatAdapter(private val actionListener: ZDChatActionsInterface) : RecyclerView.Adapter<ChatBaseViewHolder>() {

    var isLoading = false
    private var items: List<ChatMessageModel> = emptyList()

    /**
     * Keeps the passed list reference and redraws every row with no item animation, so later
     * changes to that list show only after another notify.
     */
    fun submitData(messages: List<ChatMessageModel>) {
        items = messages
        notifyDataSetChanged()
    }

    /**
     * Returns null instead of throwing for an index outside the list, such as -1 or the size.
     */
    fun peek(index: Int): ChatMessageModel? = items.getOrNull(index)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Any direction other than the exact string "IN", including one in a different case, falls
        // to the outgoing type.
        return if (items[position].message.chat.direction == "IN") VIEW_TYPE_IN else VIEW_TYPE_OUT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatBaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_IN) {
            NewInViewHolder(inflater.inflate(R.layout.zd_chat_in_item, parent, false), actionListener)
        } else {
            NewOutViewHolder(inflater.inflate(R.layout.zd_chat_out_item, parent, false), actionListener)
        }
    }

    override fun onBindViewHolder(holder: ChatBaseViewHolder, position: Int) {
        // The model must be set before bind, because the holder's getModel throws while no model
        // has been set.
        holder.setModel(items[position])
        holder.bind()
    }

    override fun onViewRecycled(holder: ChatBaseViewHolder) {
        holder.recycle()
        super.onViewRecycled(holder)
    }

    companion object {
        private const val VIEW_TYPE_IN = 0
        private const val VIEW_TYPE_OUT = 1
    }
}
