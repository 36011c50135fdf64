// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central:
// the grow-in phase of a chart, animated from 0 to 1.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

public class ChartAnimator {

    private final ValueAnimator.AnimatorUpdateListener mListener;
    private float mPhaseX = 1f;
    private float mPhaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        // This runs on ValueAnimator's default accelerate-decelerate curve, whereas
        // MPAndroidChart's animateXY(int, int) uses linear easing.
        ValueAnimator animatorX = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillisX);
        animatorX.addUpdateListener(a -> mPhaseX = (Float) a.getAnimatedValue());
        ValueAnimator animatorY = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillisY);
        animatorY.addUpdateListener(a -> mPhaseY = (Float) a.getAnimatedValue());
        (durationMillisX > durationMillisY ? animatorX : animatorY).addUpdateListener(mListener);
        animatorX.start();
        animatorY.start();
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
