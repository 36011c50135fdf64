/*
 * Glide decoder stage that parses streams with AndroidSVG, ignoring requested width and height.
 */
package app.svg

import com.caverock.androidsvg.SVG
import java.io.InputStream
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource

/**
 * Converts an [InputStream] containing a raw SVG image into an [SVG] object.
 */
class SvgStreamDecoder : ResourceDecoder<InputStream, SVG> {

    /**
     * Accepts every stream without reading it.
     */
    override fun handles(source: InputStream, options: Options) = true

    override fun decode(
        source: InputStream, width: Int, height: Int, options: Options
    ): Resource<SVG> {
        // Parse errors from getFromInputStream propagate to the caller.
        return SimpleResource(SVG.getFromInputStream(source))
    }
}
