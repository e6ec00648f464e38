package com.zoho.desk.asap.common.utils

import android.content.Context

/**
 * The name the newer pieces reach DeskCommonUtil by: its companion hands out DeskCommonUtil's
 * one shared instance, which holds every helper.
 */
class ZDPCommonUtil private constructor() {
    companion object {
        @JvmStatic
        fun getInstance(context: Context): DeskCommonUtil = DeskCommonUtil.getInstance(context)
    }
}
