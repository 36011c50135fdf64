/*
 * Takes part in skin switching for its background only, through BackgroundTintHelper; the radio
 * buttons inside are not touched here.
 */
package com.brirotix.support.skin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import skin.Skinnable;
import tint.BackgroundTintHelper;

/**
 * RadioGroup whose background follows the current skin.
 */
public class SkinCompatRadioGroup extends RadioGroup implements Skinnable {
    private BackgroundTintHelper mBackgroundTintHelper;

    public SkinCompatRadioGroup(Context context) {
        this(context, null);
    }

    public SkinCompatRadioGroup(Context context, AttributeSet attrs) {
        // RadioGroup has no three-argument constructor, so no default style attribute is passed
        // up.
        super(context, attrs);
        mBackgroundTintHelper = new BackgroundTintHelper(this);
        // 0 matches the superclass: no default style attribute built this view.
        mBackgroundTintHelper.loadFromAttributes(attrs, 0);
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
