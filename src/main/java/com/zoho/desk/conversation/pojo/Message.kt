package com.zoho.desk.conversation.pojo

import java.io.Serializable

/**
 * A chat with its actor and its layouts; layouts and chatLayouts are in the same order.
 */
class Message(
    var chat: Chat,
    var actor: Actor?,
    var layouts: List<Layout>,
    var chatLayouts: List<ChatLayout>
) : Serializable
