/*
 * Builds a throwable whose message comes from gatherSystemInfo, keeping the cause.
 */
package com.mapbox.maps

import android.content.Context

class MapboxInitializerException(
    code: Int,
    context: Context,
    throwable: Throwable
) : Throwable(gatherSystemInfo(code, context, throwable), throwable)
