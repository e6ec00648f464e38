// Stand-in for Firebase Messaging's FirebaseMessaging under the short member names the app's code uses
// (not served as these names): the app (a), its context (b), its metadata (h) and the token store (d).
// It uses the app's own token store (WrappedDelegate) and app handle.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.pm.PackageManager;

import unnamed.AppHandle;
import unnamed.WrappedDelegate;

public final class FirebaseMessaging {
    public final AppHandle a;
    public final Context b;
    public final Metadata h;

    public FirebaseMessaging(AppHandle app, Context context) {
        this.a = app;
        this.b = context;
        this.h = new Metadata(context);
    }

    /** The token store: the app-id preferences. */
    public static WrappedDelegate d(Context context) {
        return new WrappedDelegate(context, 22);
    }

    public static final class Metadata {
        public final Context context;

        public Metadata(Context context) {
            this.context = context;
        }

        public String getAppVersion() {
            try {
                return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
    }
}
