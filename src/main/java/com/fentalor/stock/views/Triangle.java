/*
 * Draws a filled triangle that spans the view's bounds and points right, left, down or up. The
 * direction comes from an XML attribute or from setDirection. The fill color comes from a color
 * resource attribute and falls back to backgroundSecond. The resource id is kept rather than the
 * resolved color, so applySkin can resolve it again under a new skin and redraw.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;

import skin.Skinnable;

public class Triangle extends View implements Skinnable {


    private Paint mPaint;
    private Path mPath;
    private int mDirection;
    public static final int DIRECTION_RIGHT = 1;
    public static final int DIRECTION_LEFT = 2;
    public static final int DIRECTION_DOWN = 3;
    public static final int DIRECTION_UP = 4;
    /**
     * Resources.ID_NULL means no color attribute was given.
     */
    private int mColorResId = Resources.ID_NULL;

    public Triangle(Context context) {
        this(context, null);
    }

    public Triangle(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Triangle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        init(context, attrs);
    }

    @ColorInt
    private int getColor(@ColorRes int colorResId) {
        if (!isInEditMode()) {
            return ResourceUtils.getColor(colorResId);
        }
        return getResources().getColor(colorResId);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Triangle);
        mDirection = array.getInt(R.styleable.Triangle_direction, DIRECTION_RIGHT);
        mColorResId = array.getResourceId(R.styleable.Triangle_color, Resources.ID_NULL);
        array.recycle();
        if (mColorResId != Resources.ID_NULL) {
            mPaint.setColor(getColor(mColorResId));
        } else {
            mPaint.setColor(getColor(R.color.backgroundSecond));
        }
        mPath = new Path();
    }

    /**
     * 皮肤变化
     */
    @Override
    public void applySkin() {
        if (mColorResId != Resources.ID_NULL) {
            mPaint.setColor(getColor(mColorResId));
        } else {
            mPaint.setColor(getColor(R.color.backgroundSecond));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is rebuilt on each draw from the current size. After reset it starts at (0, 0),
        // which is the first corner of the right and down shapes: a 100×40 view pointing right
        // gets the corners (0,0), (100,20) and (0,40).
        mPath.reset();
        if (mDirection == DIRECTION_RIGHT) {
            mPath.lineTo(getWidth(), ((float) getHeight() / 2));
            mPath.lineTo(0, getHeight());
            mPath.close();
        } else if (mDirection == DIRECTION_LEFT) {
            mPath.moveTo(0, ((float) getHeight() / 2));
            mPath.lineTo(getWidth(), 0);
            mPath.lineTo(getWidth(), getHeight());
            mPath.close();
        } else if (mDirection == DIRECTION_DOWN) {
            mPath.lineTo(getWidth(), 0);
            mPath.lineTo(((float) getWidth() / 2), getHeight());
            mPath.close();
        } else {
            mPath.moveTo(0, getHeight());
            mPath.lineTo(((float) getWidth() / 2), 0);
            mPath.lineTo(getWidth(), getHeight());
            mPath.close();
        }

        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Values follow the DIRECTION_ constants, and the view redraws with the new direction.
     */
    public void setDirection(int direction) {
        mDirection = direction;
        invalidate();
    }
}
