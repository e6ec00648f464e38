package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Where the YouTube player service lives: in the YouTube app (or its alternative builds).
 */
public final class YouTubeServiceUtils {
    public static final Uri baseUri = Uri.parse("http://www.youtube.com/");
    public static final String[] PACKAGES = {"com.google.android.youtube", "com.google.android.youtube.tv", "com.google.android.youtube.googletv"};

    /**
     * The first installed package that carries the service; when none is, the app's own, whose
     * stand-in service (stubs) takes the binding.
     */
    public static String getServicePackage(Context context) {
        PackageManager manager = context.getPackageManager();
        for (String name : PACKAGES) {
            try {
                manager.getPackageInfo(name, 0);
                return name;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return context.getPackageName();
    }
}
