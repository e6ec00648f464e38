package com.google.android.gms.internal.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.Geofence;

/**
 * A triggering geofence as Location Services parcels it; the parcel is read by the library's
 * ParcelableGeofence (zzbh) and a_5 holds its request id.
 */
public final class w_2 {
	public static final Parcelable.Creator<w_2> CREATOR = new Parcelable.Creator<w_2>() {
		@Override
		public w_2 createFromParcel(Parcel source) {
			return new w_2(zzbh.CREATOR.createFromParcel(source));
		}

		@Override
		public w_2[] newArray(int size) {
			return new w_2[size];
		}
	};

	public final String a_5;

	public w_2(Geofence geofence) {
		this.a_5 = geofence.getRequestId();
	}
}
