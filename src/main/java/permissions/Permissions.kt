package permissions

import android.content.Context
import com.syvinor.uwcore.utils.DeviceUtils

/** True when the app holds the given runtime permission. */
fun Context.hasPermission(permission: String): Boolean = DeviceUtils.hasPermission(this, permission)
