package com.zoho.desk.conversation.util

import androidx.appcompat.app.ActionBar

object ZDUtil {

    /**
     * Puts the icon as the action bar's up indicator and the title as its title.
     */
    fun setActionBarIcon(iconRes: Int, actionBar: ActionBar?, title: String) {
        actionBar?.setHomeAsUpIndicator(iconRes)
        actionBar?.title = title
    }
}
