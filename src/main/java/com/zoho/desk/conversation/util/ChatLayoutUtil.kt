package com.zoho.desk.conversation.util

import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout

object ChatLayoutUtil {

    /**
     * Counts the selected entries, pairing layouts and chatLayouts by position.
     */
    fun getSelectedCount(layouts: List<Layout>, chatLayouts: List<ChatLayout>): Int {
        return layouts.indices.count { chatLayouts.getOrNull(it)?.isSelected == true }
    }
}
