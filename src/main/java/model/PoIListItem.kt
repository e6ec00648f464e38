package model

import com.mapbox.geojson.Point

/** A row of the map's POI list: the point of interest it shows. */
data class PoIListItem(val poi: Poi) {
    /** A point of interest by the id its map annotation carries in its data. */
    data class Poi(val id: Int, val title: String, val geometry: Point)
}
