// Stand-in for the Google Places SDK's client (not served by Maven Central); the stand-in answers
// no remote look-ups.
package com.google.android.libraries.places.api.net;

import android.content.Context;

public class PlacesClient {
    private final Context context;

    public PlacesClient(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
