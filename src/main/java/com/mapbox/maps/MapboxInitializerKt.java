/*
 * Builds a one-line diagnostic string for a failed initialization attempt. It records the attempt
 * number, the exception class and how long ago the initializer ran. It also adds the initializer's
 * stored failure and that failure's cause, the files in the native library directory, and whether
 * the app is an instant app. Each package-manager probe runs in its own try/catch that wraps the
 * outcome in an Outcome, so a failing probe shows as null instead of aborting the message. The
 * initializer timing and failure come from shared state on MapboxInitializer.Companion.
 */
package com.mapbox.maps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import java.io.File;

import kotlin.collections.l_2;

import builders.StringBuilders;

import failures.FailureFactory;

import results.Outcome;

public final class MapboxInitializerKt {
    static final String gatherSystemInfo(int attempt, Context context, Throwable exception) {
        Object instantAppResult;
        Object nativeLibsResult;
        try {
            PackageManager instantAppPackageManager;
            Boolean instantApp;
            // isInstantApp needs API 26, so older devices and a null package manager both report
            // null, not false.
            if (Build.VERSION.SDK_INT >= 26 && (instantAppPackageManager = context.getPackageManager()) != null) {
                instantApp = instantAppPackageManager.isInstantApp();
            } else {
                instantApp = null;
            }
            instantAppResult = Outcome.constructor_impl(instantApp);
        } catch (Throwable failure) {
            instantAppResult = Outcome.constructor_impl(FailureFactory.createFailure(failure));
        }
        // A caught failure also becomes null, so "unknown" and "probe failed" print the same way.
        Boolean isInstantApp = Outcome.isFailure_impl(instantAppResult) ? null : (Boolean) instantAppResult;
        try {
            PackageManager packageManager = context.getPackageManager();
            // getApplicationInfo can throw NameNotFoundException; the catch below turns that into
            // a null library list.
            ApplicationInfo applicationInfo = packageManager != null ? packageManager.getApplicationInfo(context.getPackageName(), 0) : null;
            String libraries;
            if (applicationInfo != null) {
                // Lists the files extracted into the native library directory
                String[] fileNames = new File(applicationInfo.nativeLibraryDir).list();
                // File.list returns null when the path is not a readable directory; that case
                // prints an empty string, while null means no application info or a failed probe.
                libraries = fileNames == null ? "" : l_2.W(fileNames);
            } else {
                libraries = null;
            }
            nativeLibsResult = Outcome.constructor_impl(libraries);
        } catch (Throwable failure) {
            nativeLibsResult = Outcome.constructor_impl(FailureFactory.createFailure(failure));
        }
        String nativeLibs = Outcome.isFailure_impl(nativeLibsResult) ? null : (String) nativeLibsResult;
        MapboxInitializer.Companion companion = MapboxInitializer.Companion;
        // Null means the initializer has not been called; otherwise the value is compared against
        // elapsedRealtime below.
        Long calledElapsedTime = companion.getInitializerCalledElapsedTime$sdk_base_publicRelease();
        String initializerState = "initializer not called";
        if (calledElapsedTime != null) {
            long calledAt = calledElapsedTime.longValue();
            StringBuilder sb = new StringBuilder("initializer called ");
            // Both sides use the elapsed-realtime clock, so wall-clock changes do not skew it.
            // Example: stored 10000 and now 12500 gives "initializer called 2500ms ago".
            sb.append(SystemClock.elapsedRealtime() - calledAt);
            sb.append("ms ago");
            String calledMessage = sb.toString();
            if (calledMessage != null) {
                initializerState = calledMessage;
            }
        }
        StringBuilder builder = androidx.privacysandbox.ads.adservices.java.internal.a_2.u(attempt, "Failed to initialize: Attempt=", ", exception=[");
        builder.append(exception.getClass().getSimpleName());
        builder.append("], ");
        builder.append(initializerState);
        builder.append(", initializerFailure=[");
        Throwable initializerFailure = companion.getInitializerFailure$sdk_base_publicRelease();
        // Only simple class names are appended, not messages; with no stored failure the text
        // "null" is appended.
        builder.append(initializerFailure == null ? null : initializerFailure.getClass().getSimpleName());
        builder.append("], initializerFailure.cause=[");
        Throwable initializerFailure2 = companion.getInitializerFailure$sdk_base_publicRelease();
        Throwable cause;
        // Reads the stored failure again; a missing failure or a missing cause both append "null".
        builder.append((initializerFailure2 == null || (cause = initializerFailure2.getCause()) == null) ? null : cause.getClass().getSimpleName());
        builder.append("], extractedNativeLibs=[");
        builder.append(nativeLibs != null ? nativeLibs : null);
        builder.append("], isInstantApp=[");
        return StringBuilders.finish(builder, isInstantApp, "],");
    }
}
