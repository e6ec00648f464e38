// Stand-in for the Mapbox Maps SDK's startup initializer (com.mapbox.maps.loader), which Maven
// Central does not serve. There is no native map engine here: it only records the application
// context and the time it was initialized.
package com.mapbox.maps.loader;

import android.content.Context;
import android.os.SystemClock;

import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

public final class MapboxMapsInitializer implements Initializer<Context> {
    public static volatile Context appContext;
    public static volatile Long initializedElapsedTime;

    @Override
    public Context create(Context context) {
        appContext = context.getApplicationContext();
        initializedElapsedTime = SystemClock.elapsedRealtime();
        return appContext;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
