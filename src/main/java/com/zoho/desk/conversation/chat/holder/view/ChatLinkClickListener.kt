package com.zoho.desk.conversation.chat.holder.view

import com.zoho.desk.conversation.chat.util.ZDUtil

/**
 * Told of a link tapped in a chat text.
 */
interface ChatLinkClickListener : ZDUtil.LinkClickMovementMethod.LinkClickHandler
