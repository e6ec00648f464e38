package com.zoho.desk.asap.asap_tickets.utils

import android.content.Context
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.common.utils.DeskCommonUtil

/**
 * Helpers of the ticket screens' fields.
 */
class TicketBinderUtil private constructor(private val context: Context) {

    /** The CC field tells what CC'd contacts get: its tool tip says it. */
    fun updateTooltipForCC(ccField: TicketField) {
        ccField.toolTip = DeskCommonUtil.getInstance(context).getString(context, R.string.DeskPortal_Ticket_Tooltip_cc)
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = TicketBinderUtil(context.applicationContext)
    }
}
