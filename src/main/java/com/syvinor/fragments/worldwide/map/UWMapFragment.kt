/*
 * Hosts a Mapbox map with a location toggle, a list of points of interest and a list of sitemap
 * entries. Sitemaps come from a Room query that is watched through LiveData, and the first one
 * fills the sitemap list each time it is emitted. A tap on a point of interest moves the camera
 * there and finds the matching annotation in annotations. Its view is then shown through
 * viewsByAnnotation, and selectedView keeps at most one such view visible. The location toggle
 * asks for permission with request code 2, and the result handler runs the toggle again once
 * permission is granted.
 */
package com.syvinor.fragments.worldwide.map

import android.Manifest
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.animation.addListener
import androidx.core.view.children
import androidx.core.view.isVisible
import android.content.pm.PackageManager
import androidx.fragment.app.viewModels
import androidx.room.RoomSQLiteQuery
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.locationcomponent.location
import com.syvinor.R
import com.syvinor.objects.UWSitemapItem
import com.syvinor.uwcore.base.fragments.UWBaseFragment
import unnamed.SitemapDao
import com.syvinor.uwcore.ktx.database.dao.SitemapsQueryCallable
import com.syvinor.uwcore.ktx.helpers.toggleVisibility
import com.syvinor.uwcore.ktx.managers.LocalModel
import databinding.ViewBinding_impl
import model.PoIListItem
import permissions.hasPermission
import viewmodels.MapViewModel

class UWMapFragment : UWBaseFragment<ViewBinding_impl>() {
    enum class Type {
        Tile, Style
    }

    companion object {
        /**
         * Index into the list of sitemaps, so 0 selects the first sitemap, and an empty list
         * leaves the sitemap list unchanged.
         */
        const val DEFAULT_MODE = 0
    }

    lateinit var mapboxView: MapView
    private val viewModel by viewModels<MapViewModel>()
    var isLocationEnabled = false

    /**
     * Holds the annotation view that is currently shown, if any; showAnnotationView hides it
     * before it picks another.
     */
    var selectedView: View? = null
    /**
     * The answer to the location permission request (request code 2).
     * On grant, the toggle runs again so the tap that asked for permission still takes effect.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // firstOrNull treats an empty grantResults, such as a cancelled request, as not granted.
        val granted = requestCode == 2 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
        if (granted == true) onLocationToggle(binding.mapboxLocation)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set before the super call so that bindingClass is in place while the base onCreateView
        // runs.
        bindingClass = ViewBinding_impl::class.java
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Computed once, on first use, from screen width and margin: a width of 1080 px gives 480, and
     * with a 16 px margin the result is 480 - 32 = 448. It is a Double, so hidePoiList truncates
     * it with toInt.
     */
    private val poiListHeight by lazy {
        (resources.displayMetrics.widthPixels / 2.25) - resources.getDimensionPixelSize(R.dimen.mapbox_map_candidate_margin) * 2
    }

    override fun initViews() { mapboxView = binding.mapboxView }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs again on each language change to refresh the title; the count check stops repeated
        // emissions from stacking extra item spacing.
        LocalModel.appLanguage.observe(viewLifecycleOwner) {
            binding.mapboxTitle.text = getString(R.string.mapty)
            binding.mapboxPoiList.apply {
                if (itemDecorationCount == 0) addItemDecoration(LinearItemDecoration(spacing = R.dimen.mapbox_map_list_item_spacing))
                adapter = poiAdapter
            }
        }

        binding.mapboxLocation.setOnClickListener {
            onLocationToggle(it)
        }
        binding.mapboxPoiList.setOnClickListener {
            hidePoiList(it)
        }

        // Observe all sitemaps, refreshed whenever one of the annotation tables changes
        val sitemapDao = viewModel.sitemapDao as SitemapDao
        // The query takes no bind arguments; the LiveData below runs it again whenever any of the
        // listed tables changes, inside a transaction because of the true flag.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM sitemaps", 0)
        sitemapDao.db.invalidationTracker.createLiveData(
            arrayOf("annotationTypes", "annotationGroups", "annotationToSitemap", "AnnotationWithGroupAndType", "sitemaps"),
            true,
            SitemapsQueryCallable(sitemapDao, query)
        ).observe(viewLifecycleOwner) { sitemaps ->
            sitemaps.getOrNull(DEFAULT_MODE)?.let { sitemap ->
                if(title == null) return@let
                // Clears type on every entry before the list is submitted.
                sitemap.content.forEach { menu -> menu.type = null }
                sitemapAdapter.submitList(sitemap.content)
            }
        }
    }

    /**
     * onPoiSelected searches annotations; viewsByAnnotation supplies the view for each one, and an
     * annotation with no view makes showAnnotationView return false.
     */
    var annotations = emptyList<PointAnnotation>()
    private val viewsByAnnotation = HashMap<PointAnnotation, View>()

    //Title
    private val title
        get() = with(binding) {
            // The first visible child of mapboxGroup that is selected, or null if there is none.
            mapboxGroup.getVisibleViews().firstOrNull { it.isSelected }
        }
    private val sitemapAdapter by lazy {
        // A sitemap tap flies to that site and then flips the visibility of the title list.
        MapSitemapListAdapter {
            viewModel.sitemaps.value?.getOrNull(DEFAULT_MODE)?.let { sitemap ->
                viewModel.flyToSite(this, it)
            }
            binding.titleList.toggleVisibility()
        }
    }

    private val poiAdapter by lazy {
        PoIListAdapter {
            mapboxView.animateCamera(it.poi.geometry, 16F)
            onPoiSelected(it)
        }
    }

    fun showAnnotationView(annotation: PointAnnotation): Boolean {
        val curView = viewsByAnnotation[annotation] ?: return false
        selectedView?.visibility = View.GONE
        // Tapping annotation A first hides nothing, toggles A's view and stores A. Tapping A again
        // sets A's view to GONE and stores null. Tapping B while A is shown hides A, toggles B and
        // stores B.
        selectedView = if(selectedView != curView) { curView.toggleVisibility(); curView } else null
        return true
    }

    fun onPoiSelected(item: PoIListItem) {
        val annotation = annotations.find {
            // Matches on the integer "id" field of the annotation's JSON data; when no annotation
            // matches, the method returns and the map selection stays as it was.
            it.getData()?.asJsonObject?.get("id")?.asInt == item.poi.id
        } ?: return
        showAnnotationView(annotation)
    }

    /**
     * Shows a sitemap item (from the POI list or detail) on the map: centred at the zoom (a
     * negative zoom keeps the current one), with its annotation view selected.
     */
    fun showItem(item: UWSitemapItem, zoom: Double) {
        // Point.fromLngLat takes longitude first, then latitude.
        val poi = PoIListItem(PoIListItem.Poi(item.id, item.title, Point.fromLngLat(item.mLongitude, item.mLatitude)))
        mapboxView.animateCamera(poi.poi.geometry, zoom.toFloat())
        onPoiSelected(poi)
    }

    fun onLocationToggle(toggle: View) {
        // Without permission the toggle keeps its state, and request code 2 is the one
        // onRequestPermissionsResult checks.
        if (requireContext().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            toggle.isSelected = !toggle.isSelected

            // If enabling fails, the exception is swallowed and the toggle stays flipped.
            try {
                // enable or disable the location component
                mapboxView.location.enabled = toggle.isSelected
            } catch (ignore: Exception) {
                // if the map is not initialized, the location component will not be initialized
            }
        } else {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 2)
        }
    }

    /**
     * Animates the list's bottom margin from the margin dimension up to poiListHeight over 230 ms.
     * A null target falls back to the list itself. The target is disabled for the length of the
     * animation so repeated taps have no effect.
     */
    fun hidePoiList(target: View?) {
        val bottomMargin = resources.getDimensionPixelSize(R.dimen.mapbox_map_candidate_margin)
        val target = target ?: binding.mapboxPoiList
        target.isEnabled = false
        with(ValueAnimator.ofInt(bottomMargin, poiListHeight.toInt())) {
            addUpdateListener {
                // The layout params are reassigned on each frame so the new margin is applied to
                // the layout.
                binding.mapboxPoiList.layoutParams =
                    (binding.mapboxPoiList.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        this.bottomMargin = it.animatedValue as Int
                    }
            }
            // On end, any children are made visible and the target is hidden; on cancel, the
            // target is only enabled again and stays on screen.
            addListener(
                onEnd = {
                    (target as? ViewGroup)?.apply {
                        children.forEach { it.isVisible = true }
                    }
                    target.visibility = View.GONE
                },
                onCancel = {
                    target.isEnabled = true
                }
            )
            duration = 230
            start()
        }
    }
}
