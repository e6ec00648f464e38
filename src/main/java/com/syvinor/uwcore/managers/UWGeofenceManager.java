package com.syvinor.uwcore.managers;

import android.content.Context;
import android.content.Intent;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.syvinor.uwcore.R;
import com.syvinor.uwcore.geofence.UWGeofence;
import com.syvinor.uwcore.receivers.UWNotificationReceiver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the geofences of the current event and the instances already processed per geofence.
 */
public class UWGeofenceManager {

    public static UWGeofenceManager instance;

    public WeakReference<Context> contextRef;

    // Null until the geofences of the event are known
    public List<UWGeofence> geofences;

    public Map<String, List<String>> processedFences = new LinkedHashMap<>();

    public UWGeofenceManager(Context context) {
        contextRef = new WeakReference<>(context);

        // Read back what UWGeofenceTransitionIntentService stored, e.g. {"fenceA":["1","2"]}
        String stored = context.getSharedPreferences("UWGeofences", Context.MODE_PRIVATE).getString("processedFences", null);
        if (stored != null) {
            for (JsonObject.Member member : Json.parse(stored).asObject()) {
                List<String> instances = new ArrayList<>();
                for (JsonValue value : member.getValue().asArray()) {
                    instances.add(value.asString());
                }
                processedFences.put(member.getName(), instances);
            }
        }
    }

    public static void initInstance(Context context) {
        instance = new UWGeofenceManager(context);
    }

    public static UWGeofenceManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("[" + UWGeofenceManager.class.getSimpleName() + "]" + " Instance not yet initialized, please call initInstance with your ApplicationContext from your custom Application.");
        }

        return instance;
    }

    /**
     * Posts the notification of a triggered geofence through UWNotificationReceiver.
     */
    public void onGeofenceTriggered(UWGeofence geofence) {
        Context context = contextRef.get();
        Intent intent = new Intent(context, UWNotificationReceiver.class);
        intent.putExtra("id", geofence.getIdentifier().hashCode());
        intent.putExtra("title", geofence.getTitle());
        intent.putExtra("message", context.getString(R.string.geofence_notification_enter, geofence.getTitle()));
        context.sendBroadcast(intent);
    }
}
