/*
 * Wires a message's submit button: enabled only on the newest message, coloured from the theme,
 * and on click sending the selected layouts to the host.
 */
package com.zoho.desk.conversation.chat.util

import android.widget.Button
import com.zoho.desk.conversation.chat.ChatMessageModel
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.desk.conversation.util.ZDColorUtil
import java.util.HashMap

object ChatSubmitUtil {

    /**
     * Submit sends the ids and values of the selected layouts ("submitChoice"); it works only on
     * the newest message, and sends nothing while nothing is selected.
     */
    fun bindSubmit(button: Button, model: ChatMessageModel, layouts: List<Layout>, chatLayouts: List<ChatLayout>,
                   actionListener: ZDChatActionsInterface) {
        // Older messages get a disabled button, and the click check repeats the test in case the
        // model is reused.
        val usable = model.isClickable
        button.isEnabled = usable
        button.isClickable = usable
        ZDColorUtil.createMessageSkipBgSelector(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY),
            ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT), button)
        button.setOnClickListener {
            val chosen = chatLayouts.filter { it.isSelected }
            if (model.isClickable && chosen.isNotEmpty()) {
                // Clickable is turned off after one send so further taps are ignored, while
                // isEnabled is left unchanged.
                button.isClickable = false
                val requestData = HashMap<String, Any>()
                requestData["layoutIds"] = ArrayList(chosen.map { it.id })
                requestData["values"] = ArrayList(chosen.map { chosenLayout ->
                    chosenLayout.value ?: layouts.firstOrNull { it.id == chosenLayout.id }?.content ?: ""
                })
                actionListener.onAction(model.message.chat.sessionId, model.message.chat.messageId, "submitChoice", requestData)
            }
        }
    }
}
