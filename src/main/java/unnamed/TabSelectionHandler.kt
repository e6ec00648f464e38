package unnamed

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.ClickInteraction
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.compass.CompassPlugin
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin
import com.syvinor.R
import com.syvinor.databinding.ListRowMapboxBinding
import kotlinx.coroutines.launch

/**
 * Tab listener shared by two screens: kind 0 switches a [ViewPager] page, any other kind shows
 * the selected sitemap of a [MapFragment].
 */
class TabSelectionHandler(val target: Any, val kind: Int) : TabLayout.OnTabSelectedListener {
    /**
     * Reselecting a tab or leaving one changes nothing; only a new selection swaps content.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    /**
     * The target is cast according to kind, so a kind that does not match the target type throws
     * ClassCastException.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (kind) {
            // The tab position is used directly as the page index; a null tab throws here, while
            // the other branch ignores it.
            0 -> (target as ViewPager).currentItem = tab!!.position
            else -> if (tab != null) {
                val fragment = target as MapFragment
                // A tab whose tag is not a SitemapWithAnnotations is ignored; inside this block
                // sitemap and annotations refer to that tag.
                with(tab.tag as? SitemapWithAnnotations) {
                    if (this != null) {
                        val path = sitemap.path ?: sitemap.title
                        if (path != null) {
                            // The prefix alone picks the branch: style URLs go to the map,
                            // everything else is treated as an image path.
                            if (path.startsWith("mapbox://")) {
                                // The MapView is created only on the first map selection and
                                // stored on the fragment, so later map tabs reuse the same view.
                                if (fragment.mapboxView == null) {
                                    val view = MapView(fragment.requireContext()).apply {
                                        id = R.id.mapbox_view
                                        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

                                        // The scale bar and compass plugins are looked up by ID
                                        // and hidden; the !! throws if either plugin is absent
                                        // from the view.
                                        getPlugin<ScaleBarPlugin>("MAPBOX_SCALEBAR_PLUGIN_ID")!!.enabled = false
                                        getPlugin<CompassPlugin>("MAPBOX_COMPASS_PLUGIN_ID")!!.visibility = false
                                    }
                                    fragment.binding.mapboxContainer.addView(view)
                                    fragment.mapboxView = view
                                }
                                if (fragment.mapboxView != null) {
                                    // The map is shown over an image that an earlier sitemap put up.
                                    fragment.photoView.visibility = View.GONE
                                    fragment.mapboxView!!.visibility = View.VISIBLE
                                    fragment.binding.mapboxMyLocation.visibility = View.VISIBLE
                                    // The POI list is shown only when there are annotations to
                                    // list.
                                    fragment.binding.mapboxPoiList.visibility = if (annotations.isNotEmpty()) View.VISIBLE else View.GONE

                                    // The style loads asynchronously, so features can only be
                                    // added in the callback, which supplies the loaded style.
                                    fragment.mapboxView!!.mapboxMap.let {
                                        it.loadStyle(
                                            path,
                                            object : Style.OnStyleLoaded {
                                                override fun onStyleLoaded(style: Style) {
                                                    // With no annotations the style keeps its own source
                                                    // data and camera.
                                                    if (annotations.isNotEmpty()) {
                                                        val pointList = mutableListOf<Point>()
                                                        val featureList = mutableListOf<Feature>()
                                                        annotations.forEach { annotation ->
                                                            val geoPoint = Point.fromLngLat(annotation.lon!!, annotation.lat!!)
                                                            pointList.add(geoPoint)
                                                            val point = Feature.fromGeometry(geoPoint)
                                                            point.addNumberProperty(POI_ID, annotation.id)
                                                            point.addStringProperty(POI_TITLE, annotation.name)
                                                            featureList.add(point)

                                                            // The camera is set inside the loop, so it centres
                                                            // on each point in turn at zoom 12 and rests on the
                                                            // last annotation until the ease below moves it.
                                                            it.setCamera(
                                                                CameraOptions.Builder()
                                                                    .center(geoPoint)
                                                                    .zoom(12.0)
                                                                    .build()
                                                            )
                                                        }
                                                        // The !! requires the loaded style to contain a
                                                        // GeoJSON source named POI_SOURCE; all features
                                                        // replace that source's data in one call.
                                                        style.getSourceAs<GeoJsonSource>(POI_SOURCE)!!.featureCollection(FeatureCollection.fromFeatures(featureList))

                                                        // The camera then animates to a view that fits every
                                                        // annotation point, with a padding of 50 on each
                                                        // side.
                                                        it.easeTo(
                                                            cameraOptions = it.cameraForCoordinates(
                                                                pointList.map { point -> point }.toList(),
                                                                EdgeInsets(50.0, 50.0, 50.0, 50.0)
                                                            ),
                                                            MapAnimationOptions.Builder().build()
                                                        )
                                                    }
                                                }
                                            }
                                        )
                                        // Tapping a feature in the layer named poi reads its
                                        // POI_ID, scrolls the list horizontally to the row whose
                                        // root view ID equals it, and deselects every other row.
                                        it.addInteraction(
                                            ClickInteraction.layer("poi") { feature, _ ->
                                                feature.originalFeature.getNumberProperty(POI_ID)?.let {
                                                    fragment.binding.mapboxPoiList.children.forEach { v ->
                                                        val viewBinding = ListRowMapboxBinding.bind(v.findViewById(R.id.root_view))
                                                        // The root view ID and the numeric POI_ID are
                                                        // compared as longs, so a property of 7.0 matches a
                                                        // row whose ID is 7.
                                                        if (viewBinding.rootView.id.toLong() == it.toLong()) {
                                                            fragment.binding.mapboxPoiList.scrollTo(v.left, 0)
                                                        } else {
                                                            // Only rows that do not match are deselected; the
                                                            // matching row's selection state is left as it was.
                                                            ListRowMapboxBinding.bind(v.findViewById(R.id.root_view)).rootView.isSelected = false
                                                        }
                                                    }
                                                }

                                                // Returning true reports the click as handled.
                                                true
                                            }
                                        )

                                        // A click anywhere on the map queries rendered
                                        // POI_LAYER_ID features at the screen pixel of the current
                                        // camera centre, not at the tapped point, and applies the
                                        // same list scrolling to each feature found.
                                        it.addInteraction(
                                            ClickInteraction.map { _ ->
                                                fragment.mapboxView?.mapboxMap?.queryRenderedFeatures(
                                                    RenderedQueryGeometry(
                                                        it.pixelForCoordinate(
                                                            it.cameraState.center,
                                                        ),
                                                    ),
                                                    RenderedQueryOptions(
                                                        listOf(POI_LAYER_ID),
                                                        null,
                                                    )
                                                ) {
                                                    // A failed query is skipped; only a successful
                                                    // result is walked.
                                                    if (it.isValue) {
                                                        it.value?.forEachIndexed { _, i ->
                                                            i.queriedFeature.feature.getNumberProperty(POI_ID)?.let {
                                                                fragment.binding.mapboxPoiList.children.forEach { v ->
                                                                    val viewBinding = ListRowMapboxBinding.bind(v.findViewById(R.id.root_view))
                                                                    if (viewBinding.rootView.id.toLong() == it.toLong()) {
                                                                        fragment.binding.mapboxPoiList.scrollTo(v.left, 0)
                                                                    } else {
                                                                        ListRowMapboxBinding.bind(v.findViewById(R.id.root_view)).rootView.isSelected = false
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Returning true reports the map click as handled.
                                                true
                                            }
                                        )
                                    }
                                }
                            } else {
                                // The image loads in a coroutine tied to the fragment's lifecycle,
                                // so the visibility changes below run before loading finishes.
                                fragment.lifecycleScope.launch {
                                    fragment.loadImage(path)
                                }

                                // The photo view is attached to the container only when it has no
                                // parent, and it fills the container just as the map does.
                                if (fragment.photoView.parent == null) fragment.binding.mapboxContainer.addView(fragment.photoView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                                // An earlier map sitemap and its controls are hidden under the image.
                                fragment.mapboxView?.visibility = View.GONE
                                fragment.binding.mapboxMyLocation.visibility = View.GONE
                                fragment.binding.mapboxPoiList.visibility = View.GONE
                                fragment.photoView.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }
}
