/*
 * Draws a horizontal bar split into rising, unchanged and falling segments whose lengths follow
 * three counts, laid out left to right with an optional gap between them. setData only stores the
 * clamped counts, which appear on the next draw. onDraw turns them into widths and fills one path
 * per segment, slanting the edges between neighbours. Colors and gap width come from XML
 * attributes, with the constants as fallbacks.
 */
package com.fentalor.stock.module.quote.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.fentalor.stock.R;

public class PercentBar extends View {

    public static final int DEFAULT_ZERO_COLOR = 0xFFFFFFFF;
    public static final int DEFAULT_FAIL_COLOR = 0xFF00FF00;
    public static final int DEFAULT_RISE_COLOR = 0xFFFF0000;
    public static final int DEFAULT_HEIGHT = 8;
    public static final int DEFAULT_CAP_WIDTH = 0;

    private int mRiseColor = DEFAULT_RISE_COLOR;
    private int mFallColor = DEFAULT_FAIL_COLOR;
    private int mZeroColor = DEFAULT_ZERO_COLOR;
    /**
     * Gap in pixels, truncated from the dimension attribute.
     */
    private int mGapWidth = DEFAULT_CAP_WIDTH;

    private int mRiseCount;
    private int mFallCount;
    private int mTotalCount;
    private int mZeroCount;

    private int mRiseWidth;
    private int mFallWidth;
    private int mPlatWidth;

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PercentBar(Context context) {
        this(context, null);
    }

    public PercentBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PercentBar);
        mRiseColor = ta.getColor(R.styleable.PercentBar_rise_color, DEFAULT_RISE_COLOR);
        mZeroColor = ta.getColor(R.styleable.PercentBar_zero_color, DEFAULT_ZERO_COLOR);
        mFallColor = ta.getColor(R.styleable.PercentBar_fall_color, DEFAULT_FAIL_COLOR);
        mGapWidth = (int) ta.getDimension(R.styleable.PercentBar_gap_width, DEFAULT_CAP_WIDTH);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int gapWithCount = 0;
        // With no counts, the unchanged segment takes the whole view width and the other two get
        // zero width.
        if (mTotalCount == 0) {
            mPlatWidth = getWidth();
            mRiseWidth = 0;
            mFallWidth = 0;
        } else {
            // One gap is reserved for each nonempty rising or falling segment.
            if (mRiseCount > 0) {
                gapWithCount++;
            }

            if (mFallCount > 0) {
                gapWithCount++;
            }

            // For example, width 200, no padding, gap 4 and counts 3, 1, 1 give two gaps, leaving
            // w = 192, so rise = 115, fall = 38 and unchanged = 38. Integer division drops
            // remainders, so the segments may fall a few pixels short of w.
            int w = getWidth() - getPaddingLeft() - getPaddingRight() - mGapWidth * gapWithCount;
            mRiseWidth = mRiseCount * w / mTotalCount;
            mFallWidth = mFallCount * w / mTotalCount;
            mPlatWidth = mZeroCount * w / mTotalCount;

        }

        int width = getWidth() - getPaddingRight() - getPaddingRight();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        int right = 0;
        // The rising segment starts at the left padding. Its lower right corner is moved left by
        // bottom pixels to slant the edge, unless the segment reaches width, where the edge is
        // square.
        if (mRiseWidth > 0) {
            Path path = new Path();
            right = getPaddingLeft() + mRiseWidth;
            if (mRiseWidth < width) {
                path.moveTo(getPaddingLeft(), top);
                path.lineTo(right, top);
                path.lineTo(right - bottom, bottom);
                path.lineTo(getPaddingLeft(), bottom);
                path.lineTo(getPaddingLeft(), top);
            } else {
                path.moveTo(getPaddingLeft(), top);
                path.lineTo(right, top);
                path.lineTo(right, bottom);
                path.lineTo(getPaddingLeft(), bottom);
                path.lineTo(getPaddingLeft(), top);
            }
            mPaint.setColor(mRiseColor);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, mPaint);
        }

        // The gap follows the rising segment only when one was drawn; otherwise the unchanged
        // segment starts at 0.
        if (right > 0) {
            right += mGapWidth;
        }

        int zeroBarMaxW = right + mPlatWidth;
        Path path = new Path();
        // The unchanged segment is always drawn, even at zero width. When a rising segment
        // precedes it, its left edge slants to match the edge before it, so the gap between them
        // stays even.
        if (zeroBarMaxW < width) {
            path.moveTo(right, top);
            path.lineTo(zeroBarMaxW, top);
            path.lineTo(zeroBarMaxW - bottom, bottom);
            if (right > 0) {
                path.lineTo(right - bottom, bottom);
            } else {
                path.lineTo(right, bottom);
            }
            path.lineTo(right, top);
        } else {
            path.moveTo(right, top);
            path.lineTo(zeroBarMaxW, top);
            path.lineTo(zeroBarMaxW, bottom);
            if (right > 0) {
                path.lineTo(right - bottom, bottom);
            } else {
                path.lineTo(right, bottom);
            }
            path.lineTo(right, top);
        }
        mPaint.setColor(mZeroColor);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, mPaint);

        if (zeroBarMaxW > 0) {
            zeroBarMaxW += mGapWidth;
        }
        // The falling segment is last, so its right edge is always square. Continuing the example,
        // rise ends at 115, the gap moves the start to 119, unchanged ends at 157, the next gap
        // gives 161 and fall ends at 199.
        int fallBarMaxW = zeroBarMaxW + mFallWidth;
        Path fallPath = new Path();
        fallPath.moveTo(zeroBarMaxW, top);
        fallPath.lineTo(fallBarMaxW, top);
        fallPath.lineTo(fallBarMaxW, bottom);
        if (zeroBarMaxW > 0) {
            fallPath.lineTo(zeroBarMaxW - bottom, bottom);
        } else {
            fallPath.lineTo(zeroBarMaxW, bottom);
        }
        fallPath.lineTo(zeroBarMaxW, top);
        mPaint.setColor(mFallColor);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(fallPath, mPaint);
    }

    /**
     * @param rise 上涨
     * @param zero 不动
     * @param fall 下跌
     */
    public void setData(int rise, int zero, int fall) {
        // Negatives are clamped to zero so none can shrink the total; setData(5, -2, 3) gives a
        // total of 8.
        rise = rise < 0 ? 0 : rise;
        zero = zero < 0 ? 0 : zero;
        fall = fall < 0 ? 0 : fall;

        mRiseCount = rise;
        mZeroCount = zero;
        mFallCount = fall;
        mTotalCount = rise + zero + fall;
    }
}
