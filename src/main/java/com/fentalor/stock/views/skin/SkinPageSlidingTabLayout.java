/*
 * Extends a sliding tab layout so that its indicator, underline, divider and tab text colours,
 * plus its background, follow the current skin. At construction the colour resource ids are read
 * from the SlidingTabLayout attributes, passed through SkinResourceHelper and stored.
 * applySlidingTabLayoutResources turns the stored ids into colours and restyles the tabs; it runs
 * once during construction and again on every applySkin. BackgroundTintHelper handles the
 * background, and setBackgroundResource keeps it told of the current background id.
 */
package com.fentalor.stock.views.skin;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import com.flyco.tablayout.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.YxPageSlidingTabLayout;

import skinhelper.SkinResourceHelper;
import tint.BackgroundTintHelper;

import skin.Skinnable;

public class SkinPageSlidingTabLayout extends YxPageSlidingTabLayout implements Skinnable {

    /**
     * Resource ids are kept instead of resolved colours so that each skin change can look the
     * colour up again; an id of 0 means the attribute was not set, and that colour stays as the
     * parent class left it.
     */
    private int mIndicatorColorResId = 0;
    private int mUnderlineColorResId = 0;
    private int mDividerColorResId = 0;
    private int mTextSelectColorResId = 0;
    private int mTextUnselectColorResId = 0;

    private BackgroundTintHelper mBackgroundTintHelper;

    public SkinPageSlidingTabLayout(Context context) {
        this(context, null);
    }

    public SkinPageSlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinPageSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs before the tint helper exists, and already applies the colours, so the tabs carry
        // skin colours from the first draw.
        obtainAttributes(context,attrs);
        mBackgroundTintHelper = new BackgroundTintHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
    }


    /**
     * Only fields with a nonzero id are overwritten; for example, if only tl_indicator_color was
     * given, only mIndicatorColor changes. updateTabStyles then restyles the tabs so the new
     * colours take effect.
     */
    private void applySlidingTabLayoutResources(){
            if(mIndicatorColorResId != 0 ) {
                this.mIndicatorColor = ResourceUtils.getColor(mIndicatorColorResId);
            }

        if(mUnderlineColorResId != 0 ) {
            this.mUnderlineColor = ResourceUtils.getColor(mUnderlineColorResId);
        }
        if(mDividerColorResId != 0 ) {
            this.mDividerColor = ResourceUtils.getColor(mDividerColorResId);
        }
        if(mTextSelectColorResId != 0 ) {
            this.mTextSelectColor = ResourceUtils.getColor(mTextSelectColorResId);
        }
        if(mTextUnselectColorResId != 0 ) {
            this.mTextUnselectColor = ResourceUtils.getColor(mTextUnselectColorResId);
        }
        updateTabStyles();
    }

    private void obtainAttributes(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
        mIndicatorColorResId = a.getResourceId(R.styleable.SlidingTabLayout_tl_indicator_color, 0);
        // Each id is read with a default of 0 and then passed through
        // SkinResourceHelper.resolveResourceId; the stored result is what every later applySkin
        // uses.
        mIndicatorColorResId = SkinResourceHelper.resolveResourceId(mIndicatorColorResId);

        mUnderlineColorResId = a.getResourceId(R.styleable.SlidingTabLayout_tl_underline_color, 0);
        mUnderlineColorResId = SkinResourceHelper.resolveResourceId(mUnderlineColorResId);

        mDividerColorResId = a.getResourceId(R.styleable.SlidingTabLayout_tl_divider_color, 0);
        mDividerColorResId = SkinResourceHelper.resolveResourceId(mDividerColorResId);

        mTextSelectColorResId = a.getResourceId(R.styleable.SlidingTabLayout_tl_textSelectColor, 0);
        mTextSelectColorResId = SkinResourceHelper.resolveResourceId(mTextSelectColorResId);

        mTextUnselectColorResId = a.getResourceId(R.styleable.SlidingTabLayout_tl_textUnselectColor, 0);
        mTextUnselectColorResId = SkinResourceHelper.resolveResourceId(mTextUnselectColorResId);

        // All five ids are read before this point, since the TypedArray must not be used once it
        // is recycled.
        a.recycle();

        applySlidingTabLayoutResources();
    }

    @Override
    public void applySkin() {
        applySlidingTabLayoutResources();
        if(mBackgroundTintHelper!=null){
            mBackgroundTintHelper.applySkin();
        }
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        super.setBackgroundResource(resId);
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.setBackgroundResId(resId);
        }
    }

}
