package viewmodels

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.room.RoomSQLiteQuery
import com.syvinor.fragments.worldwide.map.UWMapFragment
import com.syvinor.fragments.worldwide.map.animateCamera
import com.syvinor.uwcore.ktx.database.dao.SitemapContent
import com.syvinor.uwcore.ktx.database.dao.SitemapsQueryCallable
import unnamed.AppDatabaseHolder
import unnamed.SitemapDao

/**
 * The map screen's data: the app database's sitemap DAO and, while observed, the sitemaps with
 * their places.
 */
class MapViewModel : ViewModel() {
    val sitemapDao: Any by lazy { AppDatabaseHolder.getInstance().sitemapAnnotationUpdater }

    /** The same DAO, under the name the map tab reads it by (it loads the sitemaps' annotations). */
    val annotationDao: Any
        get() = sitemapDao

    val sitemaps: LiveData<List<SitemapContent>> by lazy {
        val dao = sitemapDao as SitemapDao
        dao.db.invalidationTracker.createLiveData(
            arrayOf("annotations", "annotationTypes", "annotationToSitemap", "sitemaps"),
            true,
            SitemapsQueryCallable(dao, RoomSQLiteQuery.acquire("SELECT * FROM sitemaps", 0))
        )
    }

    /** Centres the fragment's map on the place; a place without a coordinate leaves the map as it is. */
    fun flyToSite(fragment: UWMapFragment, site: SitemapContent.Menu) {
        val point = site.coordinate ?: return
        fragment.mapboxView.animateCamera(point, SITE_ZOOM)
    }

    /** The arguments of the selection sheet for a tapped POI: its feature properties as JSON. */
    fun showSheet(data: String): Bundle? = bundleOf("data" to data)

    companion object {
        const val SITE_ZOOM = 16F
    }
}
