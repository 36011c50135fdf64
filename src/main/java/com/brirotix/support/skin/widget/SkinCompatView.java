/*
 * A plain view whose background is handed to a helper that can re-apply it when the skin changes.
 * The constructor loads the background attributes into the helper, setBackgroundResource keeps the
 * helper's resource id current, and applySkin forwards to it.
 */
package com.brirotix.support.skin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.Skinnable;
import tint.BackgroundTintHelper;

/**
 * View whose background follows the current skin.
 */
public class SkinCompatView extends View implements Skinnable {
    private BackgroundTintHelper mBackgroundTintHelper;

    public SkinCompatView(Context context) {
        this(context, null);
    }

    public SkinCompatView(Context context, AttributeSet attrs) {
        // Zero means no default style attribute, so only the layout attributes and the theme
        // apply.
        this(context, attrs, 0);
    }

    public SkinCompatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
