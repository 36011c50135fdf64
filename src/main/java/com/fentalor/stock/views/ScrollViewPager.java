/*
 * A ViewPager whose paging can be switched off and which can close the screen with a swipe from
 * the first page. setScroll gates both touch interception and touch handling. With it false, the
 * pager neither steals touches from its children nor consumes its own. The drag start x and page
 * are recorded either when a drag is intercepted or on a direct down event, and they are compared
 * on the up event. When swipe-back is enabled, the activity returned by
 * BaseApplication.getTopActivity() is finished. Background resources are mirrored into a tint
 * helper so that applySkin can apply them again.
 */
package com.fentalor.stock.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.yx.basic.base.BaseApplication;

import tint.BackgroundTintHelper;

import skin.Skinnable;

/**
 * ScrollViewPager
 * 是否可以互动
 */

public class ScrollViewPager extends ViewPager implements Skinnable {

    /**
     * Defaults to false, so a newly built pager ignores swipes until setScroll(true) is called.
     */
    private boolean mIsScroll;
    private BackgroundTintHelper mBackgroundTintHelper;
    private float downX;
    private int downItemIndex;
    private boolean isSwipeBackEnabled = false;

    /**
     * Minimum rightward travel in pixels, measured as the up event's x minus the recorded downX.
     */
    private static final float THRESHOLD_X = 100;

    public ScrollViewPager(@NonNull Context context) {
        this(context, null);
    }

    public ScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
         // The helper is assigned only after the superclass constructor returns, so it is null for
         // any call made before that point.
         mBackgroundTintHelper = new BackgroundTintHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, 0);
    }

    public void setScroll(boolean scroll) {
        this.mIsScroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mIsScroll) return false;
        boolean onInterceptResult = super.onInterceptTouchEvent(event);
        // The start point is recorded once the pager claims a drag; a touch that reaches
        // onTouchEvent directly records it on its down event there.
        if (onInterceptResult && event.getAction() == MotionEvent.ACTION_MOVE) {
            downX = event.getX();
            downItemIndex = getCurrentItem();
        }
        return mIsScroll && onInterceptResult;
    }

    public void setSwipeBackEnabled(boolean swipeBackEnabled) {
        isSwipeBackEnabled = swipeBackEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downItemIndex = getCurrentItem();
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Both checks are required: the gesture must start on page 0 and the pager must still
            // be on page 0, so a swipe from page 1 back to page 0 does not close the screen. For
            // example, downX 40 and an up event at x 180 give 140, which is at least 100 and so
            // finishes the activity.
            if (downItemIndex == 0 && getCurrentItem() == 0) {
                float x = ev.getX() - downX;
                if (isSwipeBackEnabled && x >= THRESHOLD_X) {
                    Activity activity = BaseApplication.getTopActivity();
                    if (activity != null
                            && !activity.isFinishing()
                            && !activity.isDestroyed()) {
                        activity.finish();
                    }
                }
            }
        }

        // When scrolling is off, && short-circuits, so the super handler is never called and the
        // event is reported as unconsumed.
        return mIsScroll && super.onTouchEvent(ev);
    }


    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        if (mBackgroundTintHelper != null) {
            // Keeps the helper's record of the resource in step, so a later applySkin reapplies
            // the same background.
            mBackgroundTintHelper.setBackgroundResId(resid);
        }
    }

    @Override
    public void applySkin() {
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.applySkin();
        }
    }

}
