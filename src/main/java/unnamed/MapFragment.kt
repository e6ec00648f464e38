/*
 * Hosts a Mapbox map screen that observes location updates and a Room query over sitemap and
 * annotation tables. It shows a bubble view annotation over a POI feature, and tapping the bubble
 * can push a detail fragment for the matching sitemap_poi row. annotationView holds the one bubble
 * currently open, and annotationsByFeature keeps the view created for each feature. Location
 * tracking goes through the Mapbox location plugin after a fine-location permission check.
 * mapboxView must be assigned before annotationManager, queryPoisAt, toggleLocationTracking or
 * hidePoiList is used.
 */
package unnamed

import com.syvinor.uwcore.base.fragments.UWBaseFragment
import android.Manifest
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.animation.addListener
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.room.RoomSQLiteQuery
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mapbox.common.Cancelable
import com.mapbox.maps.MapView
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationAnchorConfig
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.interactions.FeaturesetFeature
import com.mapbox.maps.interactions.TypedFeaturesetDescriptor
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.viewannotation.ViewAnnotationManager
import com.mapbox.maps.viewannotation.geometry
import com.syvinor.R
import com.syvinor.databinding.BubblelayoutInfoWindowBinding
import com.syvinor.databinding.FragmentMapBinding
import com.syvinor.fragments.worldwide.map.UWMapPOIDetailFragment
import com.syvinor.objects.UWSitemapItem
import com.syvinor.uwcore.ktx.database.dao.SitemapsQueryCallable
import permissions.hasPermission
import viewmodels.MapViewModel

class MapFragment : UWBaseFragment<FragmentMapBinding>() {

    enum class MapLayerType {
        Tile, Style
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    val viewModel: MapViewModel by viewModels()

    /**
     * The launcher is registered in a property initializer, so registration happens before the
     * fragment is created, as the Activity Result API requires. A grant does nothing more; a
     * denial shows a dialog whose OK button only dismisses it.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) return@registerForActivityResult
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.homeLocationPermissionDialogTitle)
            .setMessage(R.string.homeLocationPermissionDenied)
            .setPositiveButton(R.string.homeLocationPermissionDialogOK) { _, _ -> }
            .show()
    }


    lateinit var mapboxView: MapView
    var poiListShown: Boolean = false

    /**
     * Read lazily because resources need an attached fragment; the pixel dimension is truncated to
     * Int, so 120.7 becomes 120.
     */
    val collapsedOffset: Int by lazy {
        resources.getDimension(R.dimen.poi_top_offset_map).toInt()

    }

    /**
     * Keyed by feature, so showing the same feature again overwrites its entry with the newly
     * inflated view.
     */
    val annotationsByFeature: HashMap<FeaturesetFeature<*>, View> = hashMapOf()

    /** Currently opened popup view annotation instance */
    var annotationView: View? = null
    @JvmField
    var locationCancelable: Cancelable? = null
    @JvmField
    var poiQueryCancelable: Cancelable? = null

    /**
     * Evaluated on first use, so reading it before mapboxView is assigned throws
     * UninitializedPropertyAccessException.
     */
    val annotationManager: ViewAnnotationManager by lazy {
        mapboxView.viewAnnotationManager
    }

    val annotationFactory by lazy {
        BitmapFactory(requireContext(), null)
    }

    override fun initViews() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindingClass = FragmentMapBinding::class.java
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Shows the popout (bubble) window above the given point feature.
     */
    fun showPoiAnnotation(feature: FeaturesetFeature<*>) {
        // remove the previously opened annotation, if any
        annotationView?.let { view ->
            annotationManager.removeViewAnnotation(view)
        }
        // Inflates the bubble layout at the feature's geometry, anchored at its bottom edge with a
        // vertical offset of 32. allowOverlap keeps the bubble shown even when it collides with
        // other annotations.
        val view = annotationManager.addViewAnnotation(
            resId = R.layout.bubblelayout_info_window,
            options = ViewAnnotationOptions.Builder().apply {
                geometry(feature.geometry)

                variableAnchors(
                    listOf(
                        ViewAnnotationAnchorConfig.Builder().apply {
                            anchor(ViewAnnotationAnchor.BOTTOM)
                            offsetY(32.0)
                        }.build()
                    )
                )
                allowOverlap(true)
            }.build()
        ).also {
            it.visibility = View.VISIBLE
        }
        val bubbleBinding = BubblelayoutInfoWindowBinding.bind(view)
        bubbleBinding.popoutTitle.text =
            feature.properties.getString("title")
        // The accessory appears when any one of the three keys is present; for example, a feature
        // carrying only stage-ids still shows it.
        bubbleBinding.popoutAccessory.visibility =
            if (feature.properties.has("reference-id") ||
                feature.properties.has("stage-id") ||
                feature.properties.has("stage-ids")
            ) View.VISIBLE else View.GONE
        bubbleBinding.root.setOnClickListener {
            // The tapped POI opens its detail in the map tab's stack; a null result means no navigation.
            val data = feature.properties.toString()
            // A null from showSheet skips the lookup. Otherwise reference-id selects the
            // sitemap_poi row; if no row matches, firstOrNull yields null and return@let skips the
            // push.
            viewModel.showSheet(data)?.let {
                // The stored POI: the content's sitemap_poi row.
                val id = feature.properties.optInt("reference-id")
                val poi = UWSitemapItem(CursorUtils.toList(DatabaseManager.getInstance().rawQuery("SELECT * FROM sitemap_poi WHERE poi_o_id = ?", id)).firstOrNull() ?: return@let)
                manager?.pushFragment(UWMapPOIDetailFragment.newInstance(poi.id, poi), poi.title, null)
            }
        }
        annotationsByFeature[feature] = view
        // Remembered so the next call can remove this bubble before adding another.
        annotationView = view
    }

    fun queryPoisAt(annotation: AnnotationWithGroup) {
        // Results arrive in the callback. The first poi feature whose category property equals the
        // annotation type's label gets a bubble; if none matches, nothing is shown.
        mapboxView.mapboxMap.queryRenderedFeatures(
            TypedFeaturesetDescriptor.Layer("poi")
        ) { features ->
            features.firstOrNull {
                it.properties.optString(Constants.POI_CATEGORY_KEY) == annotation.type?.label
            }?.let { showPoiAnnotation(it) }
        }
    }

    fun toggleLocationTracking(view: View) {
        if (requireContext().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Selection is flipped only when the permission is held, and it drives the plugin's
            // enabled state. Without the permission the request is launched and the selection
            // stays unchanged.
            view.isSelected = view.isSelected.not()
            try {
                // A missing plugin makes !! throw, which the catch absorbs, leaving the view's new
                // selected state in place.
                val runPlugin = mapboxView.getPlugin<LocationComponentPlugin>("MAPBOX_LOCATION_COMPONENT_PLUGIN_ID")!!
                runPlugin.enabled = view.isSelected
            } catch (e: Exception) {
                // location plugin not available; ignored
            }
        } else {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }

    }

    fun hidePoiList(sender: View? = null) {
        val appMargin = resources.getDimensionPixelSize(R.dimen.poi_top_offset)
        var target = sender ?: binding.mapboxPoiList
        // The target is disabled for the 230 ms run so repeated taps cannot start overlapping
        // animations; onEnd re-enables it and makes it visible.
        target.isEnabled = false
        // Animates the map's top margin from the poi_top_offset pixel size to collapsedOffset.
        val animator = ValueAnimator.ofInt(appMargin, collapsedOffset)
        animator.addUpdateListener { updatedAnimation ->
            mapboxView.updateLayoutParams<FrameLayout.LayoutParams> {
                // The cast holds because ofInt produces Int animated values.
                topMargin = updatedAnimation.animatedValue as Int
            }
        }
        animator.addListener(
            onEnd = {
                target.isEnabled = true
                target.isVisible = true
            }
        )
        animator.duration = 230L
        animator.start()
    }

    /**
     * Entry point after view elements are inflated
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LocationManager.instance.locationData.also {
            // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed
            // rather than the fragment.
            it.observe(
                viewLifecycleOwner,
                Observer(LocationObserver(this))
            )

        }
        binding.mapboxMyLocation.setOnClickListener(ClickListener(this, 0))
        binding.mapboxPoiList.setOnClickListener(ClickListener(this, 1))

        // annotation loading
        val annotationDao = viewModel.annotationDao as SitemapDao
        // The LiveData reruns the sitemaps query whenever any listed table is invalidated, running
        // it inside a transaction because of the true flag. Each result goes to
        // AnnotationObserver; the cast above throws ClassCastException if the DAO is not a
        // SitemapDao.
        annotationDao.db.invalidationTracker.createLiveData(
            arrayOf(
                "annotationTypes", "annotationGroups", "annotationToSitemap",
                "AnnotationWithGroupAndType", "sitemaps"
            ),
            true,
            SitemapsQueryCallable(annotationDao, RoomSQLiteQuery.acquire("SELECT * FROM sitemaps", 0))
        ).observe(
            viewLifecycleOwner,
            Observer(AnnotationObserver(this, 1))
        )

    }


}
