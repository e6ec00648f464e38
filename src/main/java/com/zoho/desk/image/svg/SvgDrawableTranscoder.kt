package com.zoho.desk.image.svg

import X1.i

import android.graphics.drawable.PictureDrawable

import com.bumptech.glide.load.engine.Resource
import com.caverock.androidsvg.SVG

import f2.c_2

import l2.a_2

class SvgDrawableTranscoder : a_2<SVG, PictureDrawable>{
    /**
     * Renders a fresh Picture per call, after the decoder's size changes.
     */
    override fun transcode(toTranscode: Resource<SVG>, options: i) = c_2(
        PictureDrawable(toTranscode.get().renderToPicture())
    )
}
