package com.syvinor.uwcore.ktx.database.dao

import com.mapbox.geojson.Point

/**
 * A sitemap with the places it lists (its annotations), as the map's site list shows them.
 */
class SitemapContent(val sitemapId: Int, val name: String, val title: String?, val content: List<Menu>) {
    /** One place of the sitemap; type is the label of its annotation type, null when it has none. */
    class Menu(val id: Int, val title: String, val coordinate: Point?, var type: String?)
}
