/*
 * Takes part in skin switching for its background only: the constructor hands the layout
 * attributes to BackgroundTintHelper and applySkin asks the helper to re-apply; child views are
 * not touched here.
 */
package com.brirotix.support.skin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import skin.Skinnable;
import tint.BackgroundTintHelper;

/**
 * LinearLayout whose background follows the current skin.
 */
public class SkinCompatLinearLayout extends LinearLayout implements Skinnable {
    private BackgroundTintHelper mBackgroundTintHelper;

    public SkinCompatLinearLayout(Context context) {
        this(context, null);
    }

    public SkinCompatLinearLayout(Context context, AttributeSet attrs) {
        // Passes 0, so no default style is looked up in the theme for this view.
        this(context, attrs, 0);
    }

    public SkinCompatLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built after super returns; setBackgroundResource calls from the superclass constructor
        // skip it, and loadFromAttributes reads the same attributes instead.
        mBackgroundTintHelper = new BackgroundTintHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // Null while the superclass constructor runs.
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.setBackgroundResId(resId);
        }
    }

    @Override
    public void applySkin() {
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.applySkin();
        }
    }
}
