// Stand-in for the Mapbox Maps SDK's `location` extension of MapView (Maven Central does not serve
// the SDK): the map view's location component plugin, made on first use.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.maps.MapView

val MapView.location: LocationComponentPlugin
    get() = getPlugin<LocationComponentPlugin>(LocationComponentPlugin.ID)
        ?: LocationComponentPlugin().also { putPlugin(LocationComponentPlugin.ID, it) }
