/*
 * Parses an SVG document from an InputStream for Glide, resizing it to the requested target size
 * if one is given. The decoder accepts every stream, parses it, and overrides the document width
 * and height only when the requested dimension is not Int.MIN_VALUE. Parse errors leave the method
 * as IOException.
 */
package com.zoho.desk.image.svg

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder

import com.bumptech.glide.load.engine.Resource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException

import com.bumptech.glide.load.resource.SimpleResource

import java.io.IOException
import java.io.InputStream

/**
 * Decodes an SVG internal representation from an [InputStream].
 */
class SvgDecoder : ResourceDecoder<InputStream, SVG> {
    /**
     * Returns true without inspecting the stream, so a non-SVG stream fails in decode instead.
     */
    override fun handles(source: InputStream, options: Options) = true

    override fun decode(
        source: InputStream,
        width: Int,
        height: Int,
        options: Options
    ): Resource<SVG>? {
        try {
            val svg = SVG.getFromInputStream(source)
            // Int.MIN_VALUE keeps the document's own size
            if (width != Int.MIN_VALUE) {
                // For example, a request of width 200 sets the document width to 200f.
                svg.documentWidth = width.toFloat()
            }
            if (height != Int.MIN_VALUE) {
                svg.documentHeight = height.toFloat()
            }
            return SimpleResource(svg)
        } catch (e: SVGParseException) {
            // The parse exception is kept as the cause.
            throw IOException("Cannot load SVG from stream", e)
        }
    }
}
