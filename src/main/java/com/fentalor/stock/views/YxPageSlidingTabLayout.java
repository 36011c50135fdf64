/*
 * Keeps copies of the tab layout's five colours in protected fields, seeded from the base getters
 * right after the base constructor has read the XML. Subclasses change the fields and then call
 * updateTabStyles, which writes all five back through the setters. A changed field has no effect
 * until that call.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * SlidingTabLayout whose colours subclasses set as fields (read from the XML attributes at
 * construction) and then push onto the tabs with updateTabStyles().
 */
public class YxPageSlidingTabLayout extends SlidingTabLayout {

    protected int mIndicatorColor;
    protected int mUnderlineColor;
    protected int mDividerColor;
    protected int mTextSelectColor;
    protected int mTextUnselectColor;

    public YxPageSlidingTabLayout(Context context) {
        this(context, null);
    }

    public YxPageSlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YxPageSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIndicatorColor = getIndicatorColor();
        mUnderlineColor = getUnderlineColor();
        mDividerColor = getDividerColor();
        mTextSelectColor = getTextSelectColor();
        mTextUnselectColor = getTextUnselectColor();
    }

    /**
     * Every colour is written back, so any field a subclass left alone is rewritten with its
     * constructor value.
     */
    protected void updateTabStyles() {
        setIndicatorColor(mIndicatorColor);
        setUnderlineColor(mUnderlineColor);
        setDividerColor(mDividerColor);
        setTextSelectColor(mTextSelectColor);
        setTextUnselectColor(mTextUnselectColor);
    }
}
