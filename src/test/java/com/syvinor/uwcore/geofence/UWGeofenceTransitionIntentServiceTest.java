/*
 * Runs a geofence ENTER broadcast through UWGeofenceReceiver and
 * UWGeofenceTransitionIntentService. It checks that the known fence is recorded under its id with
 * the value "2026" and that one notification is posted. The setup registers an activity and fills
 * the NotificationScheduler and UWGeofenceManager singletons. The broadcast then carries the Play
 * services geofence extras, and the service intent the receiver starts is picked up and handled on
 * the test thread.
 */
package com.syvinor.uwcore.geofence;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.Geofence;
import com.syvinor.uwcore.managers.UWGeofenceManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.NotificationScheduler;

@RunWith(RobolectricTestRunner.class)
public class UWGeofenceTransitionIntentServiceTest {
	@Test
	public void enteringAKnownGeofenceRecordsItAndPostsItsNotification() {
		Application app = RuntimeEnvironment.getApplication();
		ActivityInfo activityInfo = new ActivityInfo();
		activityInfo.name = Activity.class.getName();
		activityInfo.packageName = app.getPackageName();
		// Registers Activity with the shadow package manager; the scheduler is pointed at that
		// class below.
		shadowOf(app.getPackageManager()).addOrUpdateActivity(activityInfo);
		NotificationScheduler.instance = new NotificationScheduler();
		// The scheduler holds its context only weakly; the application object outlives the test,
		// so the reference stays valid.
		NotificationScheduler.instance.contextRef = new WeakReference<Context>(app);
		NotificationScheduler.instance.activityClass = Activity.class;
		NotificationScheduler.instance.smallIcon = android.R.drawable.ic_dialog_info;
		UWGeofenceManager.initInstance(app);
		long now = System.currentTimeMillis();
		// The fence is active from one hour before now to one hour after (3,600,000 ms each way).
		// singletonList is immutable, so it is copied into an ArrayList.
		UWGeofenceManager.getInstance().geofences = new ArrayList<>(Collections.singletonList(
				new UWGeofence("gate", "2026", "Main gate", new Date(now - 3600000), new Date(now + 3600000))));

		// The broadcast as Location Services sends it: each geofence a marshalled parcel.
		Parcelable fence = (Parcelable) new Geofence.Builder().setRequestId("gate")
				.setCircularRegion(52.0, 4.0, 100).setExpirationDuration(Geofence.NEVER_EXPIRE)
				.setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build();
		// marshall() copies the bytes out of the parcel, so the parcel can be recycled once they
		// are taken.
		Parcel parcel = Parcel.obtain();
		fence.writeToParcel(parcel, 0);
		ArrayList<byte[]> fences = new ArrayList<>(Collections.singletonList(parcel.marshall()));
		parcel.recycle();
		Intent broadcast = new Intent();
		broadcast.putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER);
		broadcast.putExtra("com.google.android.location.intent.extra.geofence_list", fences);
		broadcast.putExtra("com.google.android.location.intent.extra.triggering_location", new Location("fused"));

		new UWGeofenceReceiver().onReceive(app, broadcast);
		// Returns the intent the receiver started the service with.
		Intent serviceIntent = shadowOf(app).getNextStartedService();
		// create() only builds the service, so the intent is handed to onHandleIntent directly, on
		// the test thread.
		Robolectric.buildService(UWGeofenceTransitionIntentService.class, serviceIntent).create().get()
				.onHandleIntent(serviceIntent);
		// Runs anything the handling posted to the main looper before the results are checked.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("{\"gate\":[\"2026\"]}", app.getSharedPreferences("UWGeofences", Context.MODE_PRIVATE)
				.getString("processedFences", null));
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(manager).size());
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("Main gate", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Welcome to Main gate!", notification.extras.getString(Notification.EXTRA_TEXT));
	}
}
