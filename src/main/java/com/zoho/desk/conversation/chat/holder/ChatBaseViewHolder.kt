/*
 * Base row holder that keeps the model the adapter sets before each bind; subclasses implement
 * bind and may override bindActions and recycle, which do nothing here.
 */
package com.zoho.desk.conversation.chat.holder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.ChatMessageModel
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface

/**
 * A row of the chat list; the adapter sets the model before each bind.
 */
internal abstract class ChatBaseViewHolder(view: View, val actionListener: ZDChatActionsInterface) :
    RecyclerView.ViewHolder(view) {

    private var model: ChatMessageModel? = null

    fun setModel(model: ChatMessageModel) {
        this.model = model
    }

    /**
     * Throws a NullPointerException when called before setModel.
     */
    fun getModel(): ChatMessageModel = model!!

    fun getRootView(): View = itemView

    /**
     * Subclasses whose layout has no view of this id must override, or the call throws.
     */
    open fun getLayoutContainer(): ViewGroup = itemView.findViewById(R.id.layout_container)!!

    abstract fun bind()

    open fun bindActions() {
    }

    open fun recycle() {
    }
}
