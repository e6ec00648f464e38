package unnamed

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

/** The item's own data, which the row's items show. */
fun ZPlatformContentPatternData.getPatternData(items: ArrayList<ZPlatformViewData>): Any? = data
