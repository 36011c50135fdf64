package app.svg

import android.graphics.drawable.PictureDrawable
import com.caverock.androidsvg.SVG
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.load.resource.SimpleResource

/**
 * Transcodes an [SVG] object into a [PictureDrawable] and supplies it as a resource.
 */
class SvgDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable> {

    override fun transcode(
        toTranscode: Resource<SVG>, options: Options
    ): Resource<PictureDrawable> {
        // Renders at the SVG's own document size; the transcode options are not used.
        val picture = toTranscode.get().renderToPicture()
        // The drawable draws a Picture, which needs software rendering on views with hardware
        // acceleration.
        return SimpleResource(PictureDrawable(picture))
    }
}
