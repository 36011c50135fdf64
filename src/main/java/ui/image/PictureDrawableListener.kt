/*
 * Glide request listener that, when an image loads into a view target, switches that view to a
 * software layer. It returns false from both callbacks, so Glide still handles the failure or sets
 * the resource itself.
 */
package ui.image

import android.graphics.drawable.PictureDrawable
import android.widget.ImageView
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener

class PictureDrawableListener : RequestListener<Any> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Any>,
        isFirstResource: Boolean
    ): Boolean = false

    override fun onResourceReady(
        resource: Any,
        model: Any,
        target: Target<Any>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean = applySoftwareLayer(resource as PictureDrawable, model, target, dataSource, isFirstResource)

    fun applySoftwareLayer(
        resource: PictureDrawable,
        model: Any,
        target: Target<*>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Non-view targets are left untouched. For view targets, the view must be an ImageView or
        // the cast throws.
        if (target is ViewTarget<*, *>) {
            val targetView = (target as ViewTarget<*, *>).view
            (targetView as ImageView).setLayerType(
                /*View.LAYER_TYPE_SOFTWARE*/1,
                null
            )
        }

        // Returning false lets Glide go on to put the drawable into the target.
        return false
    }
}
