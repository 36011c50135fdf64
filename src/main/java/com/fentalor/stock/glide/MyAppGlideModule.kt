/*
 * Adds SVG support to Glide's registry when the app's Glide module sets up its components.
 */
package com.fentalor.stock.glide

import android.content.Context
import android.graphics.drawable.PictureDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.caverock.androidsvg.SVG

import com.bumptech.glide.module.AppGlideModule

import java.io.InputStream

import app.svg.SvgStreamDecoder
import app.svg.SvgDrawableTranscoder

/**
 * Lets Glide decode SVG streams and draw them as PictureDrawable.
 */
class MyAppGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // The transcoder turns SVG into PictureDrawable, and the appended decoder turns an
        // InputStream into SVG, so a stream is decoded, then transcoded for display.
        registry.register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
            .append(InputStream::class.java, SVG::class.java, SvgStreamDecoder())
    }
}
