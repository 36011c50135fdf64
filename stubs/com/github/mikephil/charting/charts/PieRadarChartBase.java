// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central:
// what the round charts share: a rotation angle that the user may turn by dragging around the
// centre.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Keeps a rotation angle normalised to 0..360 and turns it by dragging around the content centre
 * once the finger has moved more than 8 dp; a tap calls the empty onTap and performClick. Unlike
 * MPAndroidChart, this stub stops turning as soon as the finger lifts, with no fling deceleration.
 */
public abstract class PieRadarChartBase<T> extends Chart<T> {

    protected float mRotationAngle = 270f;
    protected boolean mRotateEnabled = true;
    private float mTouchStartAngle;
    private float mTouchDownX, mTouchDownY;
    private boolean mRotating;

    public PieRadarChartBase(Context context) {
        super(context);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = ((angle % 360f) + 360f) % 360f;
        invalidate();
    }

    public boolean isRotationEnabled() {
        return mRotateEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    /** Angle (degrees, clockwise from the x axis) of a point around the chart's centre. */
    protected float getAngleForPoint(float x, float y) {
        RectF rect = getContentRect();
        double angle = Math.toDegrees(Math.atan2(y - rect.centerY(), x - rect.centerX()));
        return (float) ((angle + 360) % 360);
    }

    /** Called for a tap that did not turn the chart. */
    protected void onTap(float x, float y) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchDownX = event.getX();
                mTouchDownY = event.getY();
                mRotating = false;
                mTouchStartAngle = getAngleForPoint(event.getX(), event.getY()) - mRotationAngle;
                return mRotateEnabled || mHighLightPerTapEnabled || isClickable();
            case MotionEvent.ACTION_MOVE:
                if (mRotateEnabled && (mRotating || Math.hypot(event.getX() - mTouchDownX, event.getY() - mTouchDownY) > dp(8))) {
                    mRotating = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    setRotationAngle(getAngleForPoint(event.getX(), event.getY()) - mTouchStartAngle);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mRotating) {
                    onTap(event.getX(), event.getY());
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }
}
