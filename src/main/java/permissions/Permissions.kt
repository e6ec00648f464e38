package permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** True when the app holds the given runtime permission. */
fun Context.hasPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
