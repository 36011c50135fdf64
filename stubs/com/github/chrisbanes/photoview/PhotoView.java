// Stand-in for PhotoView (com.github.chrisbanes.photoview), not served by Maven Central:
// an image view that fits its image to the view and lets the user zoom it by pinching (between
// the minimum and maximum scale) or double-tapping (through medium and maximum scale), and move
// it by dragging, reporting the displayed bounds on each change.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private float mMinScale = 1f;
    private float mMidScale = 1.75f;
    private float mMaxScale = 3f;
    /** The user's zoom and pan, applied on top of the fit-to-view matrix. */
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private OnMatrixChangedListener mMatrixChangeListener;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                if ((scale < mMaxScale || factor < 1f) && (scale > mMinScale || factor > 1f)) {
                    factor = Math.max(mMinScale / scale, Math.min(mMaxScale / scale, factor));
                    mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    applyMatrix();
                }
                return true;
            }
        });
        // No fling is handled, so the image stops when the finger lifts, whereas PhotoView keeps
        // it sliding.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!mScaleDetector.isInProgress()) {
                    mSuppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                float target = scale < mMidScale ? mMidScale : scale < mMaxScale ? mMaxScale : mMinScale;
                // The zoom jumps to the target at once, whereas PhotoView animates it.
                setScale(target, e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        mMatrixChangeListener = listener;
    }

    public float getMinimumScale() {
        return mMinScale;
    }

    public float getMediumScale() {
        return mMidScale;
    }

    public float getMaximumScale() {
        return mMaxScale;
    }

    public void setMinimumScale(float minimumScale) {
        // No check is made between the three scales here, whereas PhotoView throws
        // IllegalArgumentException unless minimum < medium < maximum.
        mMinScale = minimumScale;
    }

    public void setMediumScale(float mediumScale) {
        mMidScale = mediumScale;
    }

    public void setMaximumScale(float maximumScale) {
        mMaxScale = maximumScale;
    }

    public float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    public void setScale(float scale, float focalX, float focalY) {
        // A scale outside the minimum to maximum range is applied as given, whereas PhotoView
        // throws IllegalArgumentException for it.
        float factor = scale / getScale();
        mSuppMatrix.postScale(factor, factor, focalX, focalY);
        applyMatrix();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // The view keeps its own matrix; other scale types are ignored.
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBaseMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            updateBaseMatrix();
        }
        return changed;
    }

    /** Fits the image to the view, centred, and drops the user's zoom. */
    private void updateBaseMatrix() {
        if (mSuppMatrix == null) {
            // Called from the super constructor, before this view's fields exist.
            return;
        }
        Drawable drawable = getDrawable();
        mSuppMatrix.reset();
        mBaseMatrix.reset();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            mBaseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private RectF getDisplayRect(Matrix matrix) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        return rect;
    }

    /** Keeps the zoomed image over the view (centred when smaller), then shows and reports it. */
    private void applyMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        RectF rect = getDisplayRect(mDrawMatrix);
        if (rect != null) {
            float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = rect.width() <= viewWidth ? (viewWidth - rect.width()) / 2f - rect.left
                    : rect.left > 0 ? -rect.left : rect.right < viewWidth ? viewWidth - rect.right : 0f;
            float dy = rect.height() <= viewHeight ? (viewHeight - rect.height()) / 2f - rect.top
                    : rect.top > 0 ? -rect.top : rect.bottom < viewHeight ? viewHeight - rect.bottom : 0f;
            mSuppMatrix.postTranslate(dx, dy);
            mDrawMatrix.set(mBaseMatrix);
            mDrawMatrix.postConcat(mSuppMatrix);
        }
        setImageMatrix(mDrawMatrix);
        RectF displayRect = getDisplayRect(mDrawMatrix);
        if (mMatrixChangeListener != null && displayRect != null) {
            mMatrixChangeListener.onMatrixChanged(displayRect);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // The pager is kept from the drag whenever the view is zoomed in, whereas PhotoView lets
        // the parent take it once the image reaches its edge.
        if (getParent() != null) {
            // While zoomed in, the pager around the view must not take the drag.
            getParent().requestDisallowInterceptTouchEvent(getScale() > mMinScale);
        }
        return true;
    }
}
