/*
 * Geofence note kinds EVENT and OTHER, each carrying a fixed integer code, 0 and 1.
 */
package com.syvinor.uwcore.geofence;

@SuppressWarnings("unused")
public enum UWGeofence$UWGeofenceNoteType {
	EVENT(0),
	OTHER(1);

	private final int mValue;

	UWGeofence$UWGeofenceNoteType(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}
}
