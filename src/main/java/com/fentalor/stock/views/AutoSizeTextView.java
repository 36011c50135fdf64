/*
 * A text view that shrinks its font one pixel at a time, from a maximum size toward a minimum,
 * until the measured text width fits a maximum width. The limits come from attributes, defaulting
 * to 8 sp, 16 sp and 90 dp converted to pixels. The size is recalculated after every layout and on
 * setText(String).
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.yx.basic.utils.UIUtil;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public class AutoSizeTextView extends SkinCompatTextView {

    /**
     * These start in sp or dp units, and initAttrs replaces them with pixel values.
     */
    private int mMinTextSize = 8;
    private int mMaxTextSize = 16;
    private int mMaxWidth = 90;
    /**
     * Only the text size is set on this paint, so widths are measured with its default typeface
     * and settings.
     */
    private Paint mPaint = new Paint();

    public AutoSizeTextView(Context context) {
        this(context, null);
    }

    public AutoSizeTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSizeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoSizeTextView);
        mMinTextSize = (int) typedArray.getDimension(R.styleable.AutoSizeTextView_minTextSize, UIUtil.sp2px(mMinTextSize));
        mMaxTextSize = (int) typedArray.getDimension(R.styleable.AutoSizeTextView_maxTextSize, UIUtil.sp2px(mMaxTextSize));
        mMaxWidth    = (int) typedArray.getDimension(R.styleable.AutoSizeTextView_maxWidth, UIUtil.dip2px(mMaxWidth));
        typedArray.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Recalculating after each layout also sizes text that was set through setText overloads
        // that skip calculateTextSize.
        super.onLayout(changed, left, top, right, bottom);
        String content = getText().toString();
        calculateTextSize(content);
    }

    /**
     * This overloads setText for String only. A CharSequence call does not reach it and is sized
     * at the next layout instead.
     */
    public void setText(String text) {
        calculateTextSize(text);
        super.setText(text);
    }

    @Override
    public void setMaxWidth(int maxPixels) {
        super.setMaxWidth(maxPixels);
        // Keeps the fitting width in step with the view's own maximum width.
        mMaxWidth = maxPixels;
    }

    private void calculateTextSize(String content) {
        // Empty text resets the view to the largest size.
        if (TextUtils.isEmpty(content)) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mMaxTextSize);
        } else {
            int textSize = mMaxTextSize;
            // Steps down one pixel at a time. With max 32, min 16 and width 180, text measuring
            // 200 at 32 and 180 at 29 stops at 29. If nothing fits, the loop ends at the minimum
            // size, and if the minimum is above the maximum, the maximum is kept.
            for (int i = mMaxTextSize; i >= mMinTextSize; i--) {
                textSize = i;
                mPaint.setTextSize(textSize);
                float textWidth = mPaint.measureText(content);
                if (textWidth <= mMaxWidth) {
                    break;
                }
            }
            // The sizes are pixels, so they are applied with COMPLEX_UNIT_PX.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }
}
