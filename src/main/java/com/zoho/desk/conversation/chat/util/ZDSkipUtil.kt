/*
 * Reads whether a chat message has been skipped, shows that on a skip button, and reports a new
 * skip through the chat actions interface. The skip flag comes from the message's chat meta JSON.
 * skipButton uses it to pick the label from the layout content, to show or hide the button and to
 * set its selected state. Its click handler calls onSkipped, which dispatches "onMessageSkipped"
 * with the session and message ids.
 */
package com.zoho.desk.conversation.chat.util

import android.view.View
import android.widget.Button
import com.zoho.desk.conversation.chat.ChatMessageModel
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDColorUtil
import com.zoho.gc.gc_base.ZDThemeUtil
import org.json.JSONArray
import org.json.JSONObject

class ZDSkipUtil {
    companion object {

        fun ChatMessageModel.isSkipped(): Boolean {
            return this.message.isSkipped()
        }

        // The skip state is stored as the "GC_SKIPPED" entry in the first element of the chat meta
        fun Message.isSkipped(): Boolean {
            // Empty meta means the message was never marked, so it counts as not skipped.
            if (chat.meta.isEmpty()) {
                return false
            }
            val meta = JSONArray(chat.meta)
            try {
                // An empty array, or a first entry without "name" or "value", throws here and ends
                // in the catch, returning false. A value other than "true" (any case) also gives
                // false.
                meta.getJSONObject(0).let {
                    return if (it.get("name").toString() == "GC_SKIPPED") {
                        it.get("value").toString().toBoolean()
                    } else false
                }
            } catch (ex: Exception) {

            }
            return false
        }

        fun onSkipped(actionListener: ZDChatActionsInterface, messageModel: ChatMessageModel) {
            ZDChatActionsInterface.ActionsDispatcher.dispatch(
                actionListener, messageModel.message.chat.sessionId, messageModel.message.chat.messageId,
                "onMessageSkipped"
            )
        }

        /**
         * The layout content must hold both "text" (shown before skipping) and "value" (shown
         * after skipping), or getString throws.
         */
        fun skipButton(skipView: Button, messageModel: ChatMessageModel, layoutDetail: Layout, actionListener: ZDChatActionsInterface) {
            val content = JSONObject(layoutDetail.content)
            val skipped = messageModel.isSkipped()
            skipView.text = if(skipped) {
                content.getString("value")
            } else {
                content.getString("text")
            }

            // A skipped message keeps its button visible even when it is no longer skippable, so
            // the chosen state stays on screen.
            skipView.visibility = if (skipped || messageModel.isSkippable()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            skipView.isSelected = skipped
            ZDColorUtil.createMessageSkipBgSelector(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY), ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT), skipView)
            // skipped is captured when the button is bound, so a tap dispatches only if the
            // message was unskipped at bind time.
            skipView.setOnClickListener {  view ->
                if(messageModel.isSkippable() && !skipped) {
                    // Clickability is switched off before dispatching, so repeated taps cannot
                    // send the skip twice.
                    skipView.isClickable = false

                    onSkipped(actionListener, messageModel)
                }
            }
        }
    }
}
