/*
 * Caps the measured height of the flow layout at the max_height attribute once the base
 * measurement is done; a value of 0, the default, leaves the height uncapped.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.fentalor.stock.R;

/**
 * FlowLayout that grows no taller than its max_height (no limit when unset).
 */
public class YxFlowLayout extends FlowLayout {

    private final int maxHeight;

    public YxFlowLayout(Context context) {
        this(context, null);
    }

    public YxFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YxFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.YxFlowLayout);
        maxHeight = ta.getDimensionPixelSize(R.styleable.YxFlowLayout_max_height, 0);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // E.g. rows that measure 400 px with max_height 300 report 300; FlowLayout still lays out
        // the rows below that height, past the bottom edge.
        if (maxHeight > 0 && getMeasuredHeight() > maxHeight) {
            setMeasuredDimension(getMeasuredWidth(), maxHeight);
        }
    }
}
