/*
 * Forwards each received broadcast, with all its extras, to UWGeofenceTransitionIntentService and
 * starts that service under a wake lock that the service must release.
 */
package com.syvinor.uwcore.geofence;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

public class UWGeofenceReceiver extends WakefulBroadcastReceiver {
	@Override
	public final void onReceive(Context context, Intent intent) {
		Intent geofenceServiceIntent = new Intent(context, UWGeofenceTransitionIntentService.class);
		geofenceServiceIntent.putExtras(intent);
		WakefulBroadcastReceiver.startWakefulService(context, geofenceServiceIntent);
	}
}
