package com.syvinor.fragments.worldwide.map

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView

/** Centres the map on the point at the zoom; a negative zoom keeps the current zoom. */
fun MapView.animateCamera(point: Point, zoom: Float) {
    mapboxMap.setCamera(CameraOptions.Builder().center(point).zoom(if (zoom < 0) null else zoom.toDouble()).build())
}

/** The group's children that are visible, in order. */
fun ViewGroup.getVisibleViews(): List<View> = children.filter { it.isVisible }.toList()
