package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.syvinor.uwcore.providers.UWContextProvider;

/**
 * The app's version and the device it runs on, as the settings and feedback screens show and send
 * them.
 */
public final class AppInfo {
    public static AppInfo instance;

    public static AppInfo getInstance() {
        if (instance == null) {
            instance = new AppInfo();
        }
        return instance;
    }

    public String getVersionName() {
        Context context = UWContextProvider.context;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** The version name with the version code, e.g. "1.2 (7)". */
    public String getAppVersion() {
        return UserEventRepository.getAppVersion();
    }

    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getModel() {
        return Build.MODEL;
    }
}
