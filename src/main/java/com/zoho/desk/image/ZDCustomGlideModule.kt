/*
 * Configures Glide for the app: it registers SVG support when that module can be loaded, and
 * otherwise sends GlideUrl loads through an OkHttp client.
 */
package com.zoho.desk.image

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule

import java.io.InputStream

@GlideModule
class ZDCustomGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        try {
            // The SVG components are registered reflectively so that the SVG module stays optional
            Class.forName("com.zoho.desk.image.svg.ZDImageSVGUtilsKt")
                .getDeclaredMethod("registerComponents", Registry::class.java)
                .invoke(null, registry)
        }
        catch (e: Exception){

            // Reached on any exception from the lookup or the call, including a missing SVG class.
            // Only then is the OkHttp loader appended, and the !! throws if the builder is null.
            val client = enableTls12OnPreLollipop()!!.build()

            registry.append(
                GlideUrl::class.java,
                InputStream::class.java,
                OkHttpUrlLoader.Factory(client)
            )
        }

    }
}
