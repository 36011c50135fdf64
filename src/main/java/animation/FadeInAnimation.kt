package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class FadeInAnimation(
    private val startAlpha: Float = 0f
) : ViewAnimation {

    companion object {
        private const val DURATION = 300L
    }

    /**
     * Animates from startAlpha to fully opaque over 300 ms at constant speed; startAlpha 0.5
     * covers half the fade.
     */
    override fun createAnimators(view: View): Array<Animator> {
        val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f)
        alphaAnimator.duration = DURATION
        alphaAnimator.interpolator = LinearInterpolator()
        return arrayOf(alphaAnimator)
    }
}
