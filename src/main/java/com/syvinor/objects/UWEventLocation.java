/*
 * Parses an event venue into name, city, country, a display address and optional map coordinates.
 * When the input has a full_address object, the address and coordinates come from it. Otherwise a
 * display address is composed from whichever of venue, city and country are present. The
 * coordinates are skipped by default serialization, so custom writeObject and readObject carry
 * them as a presence flag plus two doubles.
 */
package com.syvinor.objects;

import com.google.android.gms.maps.model.LatLng;

import unnamed.BundleUtils;
import com.syvinor.uwcore.utils.DeviceUtils;
import unnamed.ParamsBuilder;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class UWEventLocation implements Serializable {

    public static final long serialVersionUID = 4567893L;

    public String  mVenue;
    public String  mCity;
    public String  mCountry;
    public String  mAddress;
    /**
     * Transient, so default serialization skips it; writeObject and readObject below store and
     * restore it instead.
     */
    public transient LatLng  mLatLng;


    // MARK: - Constructors
    public UWEventLocation(ParamsBuilder _dict) {

        if ((_dict.get("venue") != null) && _dict.get("venue").isString()) {
            this.mVenue  = _dict.get("venue").asString();
        }
        if ((_dict.get("city") != null) && _dict.get("city").isString()) {
            this.mCity  = _dict.get("city").asString();
        }
        if ((_dict.get("country") != null) && _dict.get("country").isString()) {
            this.mCountry  = _dict.get("country").asString();
        }

        // When this object exists, the composed fallbacks below are skipped, so a full_address
        // without an address string leaves mAddress null.
        if ((_dict.get("full_address") != null) && _dict.get("full_address").isObject()) {

            ParamsBuilder fullAddress    = _dict.get("full_address").asObject();

            if ((fullAddress.get("address") != null) && fullAddress.get("address").isString()) {
                this.mAddress  = fullAddress.get("address").asString();
            }

            Number latitude              = null;
            Number longitude             = null;
            // Both lat and lng must be present and convertible by DeviceUtils.toNumber, or no
            // coordinates are set.
            if ((fullAddress.get("lat") != null) && (fullAddress.get("lng") != null)) {
                latitude                 = DeviceUtils.toNumber(fullAddress.get("lat"));
                longitude                = DeviceUtils.toNumber(fullAddress.get("lng"));
            }

            if (latitude != null && longitude != null) {
                double dLatitude          = 0;
                double dLongitude         = 0;
                dLatitude                 = latitude.doubleValue();
                dLongitude                = longitude.doubleValue();

                this.mLatLng = new LatLng(dLatitude, dLongitude);
            }
        }

        // Without a full address, build one from venue, city and country
        else if (this.mVenue != null && this.mCity != null && this.mCountry != null) {
            // Example: venue "Hall", city "Town" and country "Land" give "Hall - Town, Land".
            // Without the venue the next branch gives "Town, Land", and with only a country the
            // address is just "Land".
            this.mAddress                   = String.format("%s - %s, %s", this.mVenue, this.mCity, this.mCountry);
        }
        else if (this.mCity != null && this.mCountry != null) {
            this.mAddress                   = String.format("%s, %s", this.mCity, this.mCountry);
        }
        else if (this.mCountry != null) {
            this.mAddress                   = this.mCountry;
        }
    }


    /**
     A printable description of this location.
     */
    @Override
    public String toString() {

        StringBuilder b = BundleUtils.newBuilder("[");
        BundleUtils.appendClassName(UWEventLocation.class, b, "]", "\n\t\tAddress: ");
        b.append(this.mAddress);

        return b.toString();
    }


    ///////////////////////////
    // MARK: - Public Methods //
    ///////////////////////////
    
    // MARK: - Getters
    public String getVenue() {

        return this.mVenue;
    }

    public String getCity() {

        return this.mCity;
    }

    public String getCountry() {

        return this.mCountry;
    }

    public String getAddress() {

        return this.mAddress;
    }

    public LatLng getLatLng() {
        return mLatLng;
    }

    /**
     * Writes the default fields, then a flag telling whether coordinates follow, then latitude and
     * longitude; readObject must read them back in exactly this order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeBoolean(this.mLatLng != null);
        if (this.mLatLng != null) {
            out.writeDouble(this.mLatLng.latitude);
            out.writeDouble(this.mLatLng.longitude);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Coordinates are rebuilt only when the flag was written as true; otherwise mLatLng stays
        // null.
        if (in.readBoolean()) {
            double dLatitude  = in.readDouble();
            double dLongitude = in.readDouble();
            this.mLatLng = new LatLng(dLatitude, dLongitude);
        }
    }


}
