// Stand-in for the YouTube Android Player API's YouTubeApiServiceUtil, which Maven Central does not serve.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class YouTubeApiServiceUtil {
    public static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

    /**
     * The player service comes with the YouTube app: missing when it is not installed (and the
     * app's own stand-in service, unnamed.YouTubePlayerService, is not there either), disabled
     * when turned off.
     */
    public static YouTubeInitializationResult isYouTubeApiServiceAvailable(Context context) {
        Intent standIn = new Intent("com.google.android.youtube.api.service.START").setPackage(context.getPackageName());
        if (context.getPackageManager().resolveService(standIn, 0) != null) {
            return YouTubeInitializationResult.SUCCESS;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(YOUTUBE_PACKAGE, 0);
            return info.enabled ? YouTubeInitializationResult.SUCCESS : YouTubeInitializationResult.SERVICE_DISABLED;
        } catch (PackageManager.NameNotFoundException e) {
            return YouTubeInitializationResult.SERVICE_MISSING;
        }
    }
}
