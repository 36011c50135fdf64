/*
 * Fades a view in by animating its alpha from startAlpha up to 1 over 300 ms at constant speed.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.chad.library.adapter.base.animation.BaseAnimation

/**
 * A startAlpha of 0.5 starts the view half visible rather than fully transparent.
 */
class FadeInAnimation(
    private val startAlpha: Float = 0f
) : BaseAnimation {

    companion object {
        private const val DURATION = 300L
    }

    override fun animators(view: View): Array<Animator> {
        val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f)
        alphaAnimator.duration = DURATION
        alphaAnimator.interpolator = LinearInterpolator()
        return arrayOf(alphaAnimator)
    }
}
