/*
 * Asks the package manager whether the player service's package is installed and enabled, and
 * turns the outcome into an ErrorCode.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Whether the YouTube player service can be used: installed and enabled.
 */
public final class NetworkStatusChecker {
    public static ErrorCode checkAvailability(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(YouTubeServiceUtils.getServicePackage(context), 0);
            return info.enabled ? ErrorCode.SUCCESS : ErrorCode.SERVICE_DISABLED;
        } catch (PackageManager.NameNotFoundException e) {
            // The package manager throws this when no package of that name is installed.
            return ErrorCode.SERVICE_MISSING;
        }
    }
}
