/*
 * Registers the SVG transcoder, encoder and decoder with a Glide Registry.
 */
package com.zoho.desk.image.svg

import android.graphics.drawable.PictureDrawable

import com.bumptech.glide.Registry
import com.caverock.androidsvg.SVG

import java.io.InputStream

/**
 * prepend places SvgEncoder ahead of existing SVG encoders, while append adds SvgDecoder after
 * existing InputStream decoders.
 */
fun registerComponents(registry: Registry) {
    registry.register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
        .prepend(SVG::class.java, SvgEncoder())
        .append(InputStream::class.java, SVG::class.java, SvgDecoder())
}
