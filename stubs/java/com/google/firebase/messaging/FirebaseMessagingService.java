// Stand-in for Firebase (not served by Maven Central): only the members the app calls.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    private int lastStartId;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        lastStartId = startId;
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called once the handling task of an intent has finished: stops the service if it was the last one. */
    public final void a(Intent intent) {
        stopSelfResult(lastStartId);
    }
}
