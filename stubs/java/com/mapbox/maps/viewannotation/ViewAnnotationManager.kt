// Stand-in for com.mapbox.maps.viewannotation.ViewAnnotationManager of the Mapbox Maps SDK, which
// Maven Central does not serve: view annotations are added to and removed from the map view as its
// children, with their options kept; they are not placed at their geometry (nothing is drawn).
package com.mapbox.maps.viewannotation

import android.view.LayoutInflater
import android.view.View
import com.mapbox.maps.MapView
import com.mapbox.maps.ViewAnnotationOptions

open class ViewAnnotationManager(private val mapView: MapView) {
    private val options = LinkedHashMap<View, ViewAnnotationOptions>()

    /** The views shown as annotations, in the order they were added, with their options. */
    val annotations: Map<View, ViewAnnotationOptions>
        get() = options

    fun addViewAnnotation(resId: Int, options: ViewAnnotationOptions): View {
        val view = LayoutInflater.from(mapView.context).inflate(resId, mapView, false)
        addViewAnnotation(view, options)
        return view
    }

    fun addViewAnnotation(view: View, options: ViewAnnotationOptions) {
        if (view.parent == null) mapView.addView(view)
        this.options[view] = options
    }

    /** False when the view is no annotation of this map. */
    fun removeViewAnnotation(view: View): Boolean {
        if (options.remove(view) == null) return false
        mapView.removeView(view)
        return true
    }
}
