/*
 * Converts a decoded SVG resource into a PictureDrawable that Glide can display.
 */
package com.zoho.desk.image.svg

import com.bumptech.glide.load.Options

import android.graphics.drawable.PictureDrawable

import com.bumptech.glide.load.engine.Resource
import com.caverock.androidsvg.SVG

import com.bumptech.glide.load.resource.SimpleResource

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

class SvgDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable>{
    /**
     * Renders the whole document into a Picture, at the size SvgDecoder may have set.
     */
    override fun transcode(toTranscode: Resource<SVG>, options: Options) = SimpleResource(
        PictureDrawable(toTranscode.get().renderToPicture())
    )
}
