/*
 * Geofence event kinds ENTRY and EXIT, each carrying a fixed integer code, 0 and 1.
 */
package com.syvinor.uwcore.geofence;

@SuppressWarnings("unused")
public enum UWGeofence$UWGeofenceEventType {
	ENTRY(0),
	EXIT(1);

	private final int mValue;

	UWGeofence$UWGeofenceEventType(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}
}
