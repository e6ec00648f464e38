/*
 * Shifts Lisbon's event dates so that they cover today, logs in a new user who picks Lisbon, then
 * plays the part of location services by hand. It fills the app's registered geofence broadcast
 * with an enter transition, runs the transition service that the broadcast starts, and reads the
 * notification that results. The date rewrite in the class setup has to happen before any test
 * starts the application.
 */
package com.syvinor.journey;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.Geofence;
import com.syvinor.AppTestRunner;
import com.syvinor.ServersUp;
import com.syvinor.UWApplication;
import com.syvinor.uwcore.geofence.UWGeofenceReceiver;
import com.syvinor.uwcore.geofence.UWGeofenceTransitionIntentService;

import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A new user who picked Lisbon at first launch is welcomed when location services report that the
 * device entered Lisbon's venue on one of its days.
 */
@RunWith(AppTestRunner.class)
@Config(application = UWApplication.class)
public class GeofenceJourneyTest extends ServersUp {
    /** Lisbon runs from yesterday to tomorrow, in its time zone (the application loads the events at start). */
    @BeforeClass
    public static void lisbonRunsToday() throws Exception {
        // The day is taken in Lisbon's zone, so the event days match Lisbon's calendar on a
        // machine in any zone: if it is 2030-05-10 in Lisbon, the three dates become 2030-05-09,
        // 2030-05-10 and 2030-05-11.
        LocalDate today = LocalDate.now(ZoneId.of("Europe/Lisbon"));
        String events = new String(Files.readAllBytes(festival.eventsFile), UTF_8).replace("2027-09-03", today.minusDays(1).toString())
                .replace("2027-09-04", today.toString()).replace("2027-09-05", today.plusDays(1).toString());
        // The rewritten JSON goes into a new temporary file, and the backend is pointed at that
        // file; the original file is only read.
        festival.eventsFile = Files.createTempFile("events", ".json");
        Files.write(festival.eventsFile, events.getBytes(UTF_8));
    }

    @Test
    public void enteringLisbonsVenueOnAnEventDayPostsItsWelcome() throws Exception {
        // Row 3 is the row that the content journey's Lisbon tests pick.
        EventContentJourneyTest.logIn(3);
        Application app = RuntimeEnvironment.getApplication();

        // Location services fill the pending intent that the app registered its geofences with:
        // the transition, the geofences it concerns (each a marshalled parcel) and the location.
        PendingIntent registered = PendingIntent.getBroadcast(app, 0, new Intent(app, UWGeofenceReceiver.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        // The geofence is written into a parcel and marshalled to bytes, which is the form that
        // the list extra carries. The fix is about 40 m from the 500 m circle's centre (0.0002°
        // north, 0.0004° east), well inside it.
        Parcel parcel = Parcel.obtain();
        ((Parcelable) new Geofence.Builder().setRequestId("uw-lisbon").setCircularRegion(38.6779, -9.3364, 500)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build())
                .writeToParcel(parcel, 0);
        Location beach = new Location("fused");
        beach.setLatitude(38.6781);
        beach.setLongitude(-9.3360);
        Intent transition = new Intent()
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list", new ArrayList<>(Collections.singletonList(parcel.marshall())))
                .putExtra("com.google.android.location.intent.extra.triggering_location", beach);
        // The parcel can be recycled here because marshall has already copied its bytes into the
        // extra.
        parcel.recycle();
        // FLAG_NO_CREATE only looks up the pending intent that the app made, and returns null if
        // the app made none, so this send needs login to have registered the geofences.
        // FLAG_MUTABLE lets the extras be filled in.
        registered.send(app, 0, transition);
        // Idling the main looper runs the receiver, which starts the transition service.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        // Skips the other services started during login. If the transition service is never
        // started, this leaves started null and the build below fails.
        while ((started = shadowOf(app).getNextStartedService()) != null
                && !UWGeofenceTransitionIntentService.class.getName().equals(started.getComponent().getClassName())) {
        }
        // Building the service only creates it, so onHandleIntent is called directly, on the test
        // thread.
        Robolectric.buildService(UWGeofenceTransitionIntentService.class, started).create().get().onHandleIntent(started);
        // This idle runs anything the service posted to the main thread, so that the notification
        // is there before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the first notification is checked; the call throws if nothing was posted.
        Notification welcome = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("UW Lisbon", welcome.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Welcome to UW Lisbon!", welcome.extras.getString(Notification.EXTRA_TEXT));
    }
}
