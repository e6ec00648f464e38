package com.syvinor.uwcore.managers;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.syvinor.objects.UWEvent;
import com.syvinor.objects.UWEventDate;
import com.syvinor.uwcore.R;
import com.syvinor.uwcore.geofence.UWGeofence;
import com.syvinor.uwcore.geofence.UWGeofenceReceiver;
import com.syvinor.uwcore.receivers.UWNotificationReceiver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppSession;
import unnamed.ParamsBuilder;

/**
 * Holds the geofences of the user's selected events and the instances already processed per geofence.
 */
public class UWGeofenceManager {

    public static UWGeofenceManager instance;

    public WeakReference<Context> contextRef;

    // Null until the selected events are known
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
        // The user's selected events, as first launch and the event settings store them.
        String selected = context.getSharedPreferences("UWAppPrefs", Context.MODE_PRIVATE).getString(AppSession.SELECTED_EVENTS, null);
        if (selected != null) {
            setEvents(Json.parse(selected).asArray());
        }
    }

    /**
     * Fills geofences with one geofence per venue of the selected events (events as the backend
     * lists them): the event's code as identifier, its year as instance, its title, from the start
     * of its first day to the end of its last. The same geofences, on locations[0]'s centre and
     * radius, are registered with location services, which send their transitions to
     * UWGeofenceReceiver; a failed registration (no Play services) leaves the list as it is.
     */
    public void setEvents(JsonArray events) {
        List<UWGeofence> fences = new ArrayList<>();
        GeofencingRequest.Builder request = new GeofencingRequest.Builder().setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        for (JsonValue value : events) {
            UWEvent event = new UWEvent(new ParamsBuilder(value.asObject()));
            List<UWEventDate.EventDay> days = event.getDate() == null ? null : event.getDate().getDays();
            if (event.getLocation() == null || event.getLocation().getLatLng() == null || days == null || days.isEmpty()) {
                continue;
            }
            fences.add(new UWGeofence(event.mCode, String.valueOf(event.getYear()), event.mTitle,
                    days.get(0).getStartDate(), days.get(days.size() - 1).getEndDate()));
            JsonObject venue = value.asObject().get("locations").asArray().get(0).asObject().get("full_address").asObject();
            request.addGeofence(new Geofence.Builder().setRequestId(event.mCode)
                    .setCircularRegion(event.getLocation().getLatLng().latitude, event.getLocation().getLatLng().longitude, venue.getFloat("radius", 100))
                    .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build());
        }
        geofences = fences;
        Context context = contextRef.get();
        try {
            if (!fences.isEmpty()) {
                LocationServices.getGeofencingClient(context).addGeofences(request.build(), PendingIntent.getBroadcast(context, 0,
                        new Intent(context, UWGeofenceReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
            }
        } catch (Exception e) {
            e.printStackTrace();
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
