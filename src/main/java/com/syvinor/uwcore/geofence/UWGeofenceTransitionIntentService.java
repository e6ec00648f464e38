/*
 * Handles the geofence broadcasts forwarded by UWGeofenceReceiver. It rebuilds the event from raw
 * intent extras, stops on any error code, and ignores missing or mock triggering locations. It
 * then matches the first reported request id against UWGeofenceManager's geofences. Inside that
 * geofence's date window, it records the instance in the manager's processedFences map, saves the
 * map as JSON in SharedPreferences and notifies the manager. Every path after the event check
 * releases the receiver's wake lock.
 */
package com.syvinor.uwcore.geofence;

import A0.GeofencingEvent;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Parcel;

import androidx.legacy.content.WakefulBroadcastReceiver;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;

import com.google.android.gms.internal.location.w_2;
import com.syvinor.uwcore.R;
import com.syvinor.uwcore.managers.UWGeofenceManager;

import com.syvinor.uwcore.geofence.UWGeofence;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;

/**
 * Listener for geo-fence transition changes.
 * <p>
 * This Intent is broadcast by Location Services when the user enters or leaves a geo-fenced
 * area. We receive the Intent here, validate it and record the processed geo-fence.
 */
public class UWGeofenceTransitionIntentService extends IntentService {
	private static final String TAG = "UWGeofenceTransitionIntentService";

	public UWGeofenceTransitionIntentService() {
		// Use the TAG to name the worker thread.
		super(TAG);
	}


	/**
	 * @param intent sent by Location Services.
	 */
	@Override
	public final void onHandleIntent(Intent intent) {
		// The event is assembled field by field from raw extras: a takes the error code, b the
		// transition, c the parsed geofence list and d the triggering location.
		GeofencingEvent geofencingEvent = null;
		// First check for errors
		if (intent != null) {
			int errorCode = intent.getIntExtra("gms_error_code", -1);
			int geofenceTransition = intent.getIntExtra("com.google.android.location.intent.extra.transition", -1);
			// Only enter, exit and dwell transitions are kept and any other value becomes -1. A
			// value of -1 also means the extra was absent.
			if (geofenceTransition != -1) {
				if (geofenceTransition != Geofence.GEOFENCE_TRANSITION_ENTER && geofenceTransition != Geofence.GEOFENCE_TRANSITION_EXIT) {
					if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_DWELL) {
						geofenceTransition = Geofence.GEOFENCE_TRANSITION_DWELL;
					} else {
						geofenceTransition = -1;
					}
				}
			}
			ArrayList serializable = (ArrayList) intent.getSerializableExtra("com.google.android.location.intent.extra.geofence_list");
			ArrayList geofenceList;
			if (serializable == null) {
				geofenceList = null;
			} else {
				geofenceList = new ArrayList(serializable.size());
				int size = serializable.size();
				for (int i = 0; i < size; i++) {
					// Each list entry is a marshalled parcel byte array. It is unmarshalled into a
					// fresh Parcel, rewound to position 0 so createFromParcel reads from the
					// start, and recycled afterwards.
					byte[] item = (byte[]) serializable.get(i);
					Parcel parcel = Parcel.obtain();
					parcel.unmarshall(item, 0, item.length);
					parcel.setDataPosition(0);
					geofenceList.add(w_2.CREATOR.createFromParcel(parcel));
					parcel.recycle();
				}
			}
			Location triggeringLocation = intent.getParcelableExtra("com.google.android.location.intent.extra.triggering_location");
			// An event exists only if a geofence list or an error code was present; otherwise
			// handling stops at the null check below.
			if (geofenceList != null || errorCode != -1) {
				geofencingEvent = new GeofencingEvent();
				geofencingEvent.a = errorCode;
				geofencingEvent.b = geofenceTransition;
				geofencingEvent.c = geofenceList;
				geofencingEvent.d = triggeringLocation;
			}
		}
		if (geofencingEvent == null) {
			return;
		}
		// Despite the name, this reads the error code. Any value other than -1 ends handling after
		// the wake lock is released, whichever status the code is.
		int transition = geofencingEvent.a;
		if (transition != -1) {
			if (transition != GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE) {
				if (transition != GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES) {
					if (transition != GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS) {
						getResources().getString(R.string.unknown_geofence_error);
					} else {
						getResources().getString(R.string.geofence_too_many_pending_intents);
					}
				} else {
					getResources().getString(R.string.geofence_too_many_geofences);
				}
			} else {
				getResources().getString(R.string.geofence_not_available);
			}
			// Since we received an Intent, we are done with the wake lock from
			// the BroadcastReceiver.
			WakefulBroadcastReceiver.completeWakefulIntent(intent);
			return;
		}
		/* Get the transition type [entry or exit] */
		Location triggeringLocation = (Location) geofencingEvent.d;
		// A missing triggering location, or one from a mock provider, is ignored and only the wake
		// lock is released.
		if (triggeringLocation != null && !triggeringLocation.isFromMockProvider()) {
			transition = geofencingEvent.b;
			// Only enter and exit transitions are recorded; any other value only releases the wake
			// lock.
			if (transition == Geofence.GEOFENCE_TRANSITION_ENTER || transition == Geofence.GEOFENCE_TRANSITION_EXIT) {
				UWGeofenceManager manager = UWGeofenceManager.getInstance();
				UWGeofence processedGeofence = null;
				// Takes the first request id in the event's list that matches a stored geofence
				// identifier, comparing each id against every stored geofence in order.
				if (manager.geofences != null) {
					List<w_2> processedGeofences = (List<w_2>) geofencingEvent.c;
					int requestIdSize = processedGeofences.size();
					int geofencesSize = manager.geofences.size();
					requestIdListLoop:
					for (int i = 0; i < requestIdSize; i++) {
						String requestId = processedGeofences.get(i).a_5;
						for (int j = 0; j < geofencesSize; j++) {
							UWGeofence geofence = manager.geofences.get(j);
							if (geofence.getIdentifier().equals(requestId)) {
								processedGeofence = geofence;
								break requestIdListLoop;
							}
						}
					}
				}
				if (processedGeofence != null) {
					manager = UWGeofenceManager.getInstance();
					// The matched geofence is looked up again by identifier to get its index in
					// manager.geofences.
					int geofenceIndex = -1;
					int geofenceCount = manager.geofences.size();
					int index = 0;
					while (true) {
						if (index >= geofenceCount) {
							break;
						}
						Object geofenceObject = manager.geofences.get(index);
						if (geofenceObject instanceof UWGeofence && ((UWGeofence) geofenceObject).getIdentifier().equals(processedGeofence.getIdentifier())) {
							geofenceIndex = index;
							break;
						}
						index++;
					}
					UWGeofence storedGeofence = manager.geofences.get(geofenceIndex);
					if (storedGeofence != null && storedGeofence.getTitle() != null && storedGeofence.getStartDate() != null && storedGeofence.getEndDate() != null) {
						Date startDate = storedGeofence.getStartDate();
						Date endDate = storedGeofence.getEndDate();
						Date today = new Date();
						// Both bounds are exclusive, so a trigger exactly at startDate or endDate
						// is neither recorded nor reported.
						if (today.after(startDate) && today.before(endDate)) {
							// processedFences maps a geofence identifier to the instances already
							// recorded for it; an instance is added at most once per identifier.
							if (manager.processedFences.get(processedGeofence.getIdentifier()) == null) {
								List processedList = new ArrayList();
								processedList.add(processedGeofence.getInstance());
								manager.processedFences.put(processedGeofence.getIdentifier(), processedList);
							} else {
								List processedList = (List) manager.processedFences.get(processedGeofence.getIdentifier());
								if (processedList != null && !processedList.contains(processedGeofence.getInstance())) {
									processedList.add(processedGeofence.getInstance());
								} else if (processedList == null) {
									processedList = new ArrayList();
									processedList.add(processedGeofence.getInstance());
								}
								manager.processedFences.put(processedGeofence.getIdentifier(), processedList);
							}
							/* Assemble the JSON Object of processed geo-fences */
							JsonObject processedGeofenceJsonObject = new JsonObject();
							// The whole map is rewritten as JSON each time, for example
							// {"g1":["i1","i2"]}. Entries are cast to String, so recorded
							// instances must be strings.
							for (String key : manager.processedFences.keySet()) {
								List list = (List) manager.processedFences.get(key);
								JsonArray jsonArray = new JsonArray();
								int listSize = list.size();
								for (int i = 0; i < listSize; i++) {
									jsonArray.add((String) list.get(i));
								}
								// Put processed geo-fences and instances into the JSON
								processedGeofenceJsonObject.add(key, jsonArray);
							}
							if (processedGeofenceJsonObject.size() > 0) {
								// Stored under the key processedFences in the private UWGeofences
								// preferences, replacing the previous value; apply() writes
								// asynchronously.
								SharedPreferences prefs = manager.contextRef.get().getSharedPreferences(
										"UWGeofences",
										Context.MODE_PRIVATE);
								prefs.edit().putString("processedFences", processedGeofenceJsonObject.toString()).apply();
							}
							// The manager is notified with the stored geofence only when the
							// trigger falls inside its date window.
							manager.onGeofenceTriggered(storedGeofence);
						}
					}
				}
			}
			// Since we received an Intent, we are done with the wake lock from
			// the BroadcastReceiver.
			WakefulBroadcastReceiver.completeWakefulIntent(intent);
			return;
		}
		WakefulBroadcastReceiver.completeWakefulIntent(intent);
	}
}
