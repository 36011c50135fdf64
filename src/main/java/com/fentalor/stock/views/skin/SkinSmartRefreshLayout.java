/*
 * Refresh layout that keeps its background under the skin system. A BackgroundTintHelper reads the
 * background from the layout attributes, is told of every later setBackgroundResource, and
 * re-applies the background when applySkin is called.
 */
package com.fentalor.stock.views.skin;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import skin.Skinnable;
import tint.BackgroundTintHelper;

/**
 * SmartRefreshLayout whose background is re-read from the current skin on applySkin.
 */
public class SkinSmartRefreshLayout extends SmartRefreshLayout implements Skinnable {

    private final BackgroundTintHelper mBackgroundTintHelper;

    public SkinSmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SkinSmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinSmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackgroundTintHelper = new BackgroundTintHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void applySkin() {
        // The final field is still null while the superclass constructor runs, so these checks
        // cover any override called from that constructor.
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.applySkin();
        }
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        super.setBackgroundResource(resId);
        if (mBackgroundTintHelper != null) {
            // Passing the id on keeps the helper's background in step with the one set in code.
            mBackgroundTintHelper.setBackgroundResId(resId);
        }
    }
}
