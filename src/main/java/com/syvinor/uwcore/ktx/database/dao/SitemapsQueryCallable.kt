/*
 * Builds the site list: for each sitemap row it runs one more query for that sitemap's
 * annotations, so n sitemaps cost n + 1 queries on the same database. Each annotation keeps its
 * title, a map point parsed from its coordinate JSON, and its type label. The point or label is
 * null where the column is NULL or the JSON lacks a coordinate.
 */
package com.syvinor.uwcore.ktx.database.dao

import androidx.room.RoomSQLiteQuery
import com.google.gson.JsonParser
import com.mapbox.geojson.Point
import java.util.concurrent.Callable
import unnamed.SitemapDao

/**
 * Runs the given sitemaps query and reads, for each sitemap, the annotations linked to it through
 * annotationToSitemap, in title order. The query is released once read.
 */
class SitemapsQueryCallable(private val dao: SitemapDao, private val query: RoomSQLiteQuery) : Callable<List<SitemapContent>?> {
    override fun call(): List<SitemapContent>? {
        val sitemaps = ArrayList<SitemapContent>()
        // use closes the cursor even when a menus query throws partway through.
        dao.db.query(query).use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow("sitemapId")
            val nameColumn = cursor.getColumnIndexOrThrow("name")
            val titleColumn = cursor.getColumnIndexOrThrow("title")
            while (cursor.moveToNext()) {
                val sitemapId = cursor.getInt(idColumn)
                sitemaps.add(SitemapContent(sitemapId, cursor.getString(nameColumn),
                    if (cursor.isNull(titleColumn)) null else cursor.getString(titleColumn), menus(sitemapId)))
            }
        }
        query.release()
        return sitemaps
    }

    private fun menus(sitemapId: Int): List<SitemapContent.Menu> {
        val menus = ArrayList<SitemapContent.Menu>()
        // The inner join keeps only annotations linked to this sitemap. The left join still lists
        // an annotation whose typeId matches no type, giving it a NULL label. Columns are then
        // read by position in this select order.
        dao.db.query(
            "SELECT a.id, a.title, a.coordinate, t.label FROM annotations AS a " +
                "INNER JOIN annotationToSitemap AS j ON j.annotationId = a.id " +
                "LEFT JOIN annotationTypes AS t ON t.id = a.typeId WHERE j.sitemapId = ? ORDER BY a.title",
            arrayOf<Any?>(sitemapId)
        ).use { cursor ->
            while (cursor.moveToNext()) {
                menus.add(SitemapContent.Menu(cursor.getInt(0), cursor.getString(1),
                    if (cursor.isNull(2)) null else point(cursor.getString(2)),
                    if (cursor.isNull(3)) null else cursor.getString(3)))
            }
        }
        return menus
    }

    /** The coordinate column holds the coordinate as JSON (latitude, longitude). */
    private fun point(json: String): Point? {
        val coordinate = JsonParser.parseString(json)
        if (!coordinate.isJsonObject) return null
        val obj = coordinate.asJsonObject
        if (!obj.has("latitude") || !obj.has("longitude")) return null
        // GeoJSON points take longitude first, so {"latitude": 52.1, "longitude": 4.3} becomes
        // fromLngLat(4.3, 52.1).
        return Point.fromLngLat(obj.get("longitude").asDouble, obj.get("latitude").asDouble)
    }
}
