/*
 * Writes an SVG resource to a file as a PNG raster by rendering it to a Picture, drawing that onto
 * a bitmap, and compressing the bitmap.
 */
package com.zoho.desk.image.svg

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder

import android.graphics.Bitmap
import android.graphics.Canvas

import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.engine.Resource
import com.caverock.androidsvg.SVG

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class SvgEncoder : ResourceEncoder<SVG> {
    /**
     * SOURCE tells Glide to cache the source data.
     */
    override fun getEncodeStrategy(options: Options) = EncodeStrategy.SOURCE

    override fun encode(data: Resource<SVG>, file: File, options: Options): Boolean {
        return try {
            val picture = data.get().renderToPicture()
            // The bitmap takes the Picture's pixel size.
            val bitmap = Bitmap.createBitmap(picture.width, picture.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawPicture(picture)
            val stream = ByteArrayOutputStream()
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            // The PNG bytes are already in the buffer, so the bitmap can be released before the
            // file is written.
            bitmap.recycle()
            FileOutputStream(file).use { stream.writeTo(it) }
            true
        } catch (e: Exception) {
            false
        }
    }
}
