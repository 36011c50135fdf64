/*
 * Draws the image inside a clip path built on every draw: a circle when circle is set, otherwise a
 * rounded rectangle with the radiusYL dimension, and no clip at all when that radius is 0.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.fentalor.stock.R;

/**
 * Image view clipped to rounded corners of radiusYL, or to a circle after setCircle(true).
 */
public class YLCircleImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final float radius;
    /**
     * When true, the circle takes priority over radius.
     */
    private boolean circle;

    public YLCircleImageView(Context context) {
        this(context, null);
    }

    public YLCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YLCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.YLCircleImageView);
        radius = ta.getDimension(R.styleable.YLCircleImageView_radiusYL, 0);
        ta.recycle();
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        // Invalidated so the new shape applies on the next draw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circle || radius > 0) {
            bounds.set(0, 0, getWidth(), getHeight());
            clipPath.reset();
            if (circle) {
                // The circle is centred in the view with half the shorter side as its radius: a
                // 200 by 100 view gets centre (100, 50) and radius 50.
                clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
            } else {
                clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
            }
            // The clip has to be set before super.onDraw so that the image is drawn inside it.
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
