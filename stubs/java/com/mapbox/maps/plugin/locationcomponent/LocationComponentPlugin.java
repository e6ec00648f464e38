// Stand-in for the location component plugin of the Mapbox Maps SDK, which Maven Central does not
// serve: only whether the user's location is shown on the map.
package com.mapbox.maps.plugin.locationcomponent;

public class LocationComponentPlugin {
    public static final String ID = "MAPBOX_LOCATION_COMPONENT_PLUGIN_ID";
    private boolean enabled;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
