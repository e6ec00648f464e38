// Stand-in for the deep-link attribution SDK's start-up helpers (inlined under a short name): the
// set-up steps do nothing here; the key is read from the app's manifest meta-data when present.
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class v40 {
    public static String e;

    public static void o0(Context context) {
    }

    public static void s0(Context context) {
    }

    public static void q0(Context context) {
    }

    public static String N(Context context) {
        return context.getPackageName();
    }

    public static String k0(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("io.branch.sdk.BranchKey");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private v40() {
    }
}
