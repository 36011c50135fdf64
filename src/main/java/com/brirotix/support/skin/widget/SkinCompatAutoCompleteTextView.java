/*
 * Follows skin switching through two helpers filled from the layout attributes in the constructor:
 * BackgroundTintHelper for the background, SkinCompatTextHelper for text and hint colours and
 * compound drawables. applySkin forwards to both; outside normal mode the text helper also applies
 * the skin during construction.
 */
package com.brirotix.support.skin.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import skin.Skinnable;
import tint.BackgroundTintHelper;

/**
 * AppCompatAutoCompleteTextView whose background and text colours follow the current skin.
 */
public class SkinCompatAutoCompleteTextView extends AppCompatAutoCompleteTextView implements Skinnable {
    private BackgroundTintHelper mBackgroundTintHelper;
    private SkinCompatTextHelper mTextHelper;

    public SkinCompatAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public SkinCompatAutoCompleteTextView(Context context, AttributeSet attrs) {
        // Passes AppCompat's autoCompleteTextViewStyle, the default style the superclass's
        // two-argument constructor uses.
        this(context, attrs, androidx.appcompat.R.attr.autoCompleteTextViewStyle);
    }

    public SkinCompatAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built after super returns, so background changes made inside the superclass constructor
        // bypass it; loadFromAttributes reads the same attributes and default style instead.
        mBackgroundTintHelper = new BackgroundTintHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
        mTextHelper = new SkinCompatTextHelper(this);
        mTextHelper.loadFromAttributes(attrs, defStyleAttr);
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
        if (mTextHelper != null) {
            mTextHelper.applySkin();
        }
    }
}
