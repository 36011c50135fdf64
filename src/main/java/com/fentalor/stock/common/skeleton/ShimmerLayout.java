/*
 * An animator created on attach runs progress from 0 to 1 each cycle and invalidates the layout on
 * every frame. dispatchDraw draws the children first, then a gradient rectangle over them at the
 * position that progress gives. Detaching cancels and drops the animator, and with no animator
 * dispatchDraw skips the band.
 */
package com.fentalor.stock.common.skeleton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.fentalor.stock.R;

/**
 * Skeleton placeholder: while attached, a light band in shimmer_color sweeps across the children
 * from left to right, once every 1.5 s.
 */
public class ShimmerLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int shimmerColor;
    private ValueAnimator animator;
    private float progress;

    public ShimmerLayout(Context context) {
        this(context, null);
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShimmerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShimmerLayout);
        // The default colour is white with alpha 0x66, about 40 % opaque.
        shimmerColor = ta.getColor(R.styleable.ShimmerLayout_shimmer_color, 0x66FFFFFF);
        ta.recycle();
        setWillNotDraw(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // A zero width would give a zero-wide band and gradient, so nothing is drawn until the
        // layout has been measured.
        if (animator == null || getWidth() == 0) {
            return;
        }
        float band = getWidth() / 3f;
        // The band starts just off the left edge and ends just past the right. For a 300 px wide
        // layout the band is 100 px wide, and left runs from -100 at progress 0 to 300 at progress
        // 1.
        float left = -band + (getWidth() + band) * progress;
        // The gradient is fitted to the band each frame, transparent at both edges and
        // shimmerColor in the middle, so the band has soft edges.
        paint.setShader(new LinearGradient(left, 0, left + band, 0,
                new int[]{Color.TRANSPARENT, shimmerColor, Color.TRANSPARENT}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(left, 0, left + band, getHeight(), paint);
    }
}
