/*
 * When click switching is enabled, a tap on a page other than the current one selects that page.
 * dispatchTouchEvent records the down position and marks the gesture as moving once horizontal
 * travel passes the slop. On up, it maps the down point to a child view whose index becomes the
 * new item.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Desc: 开启点击切换时，点击左右两侧的页面会切换到该页
 */
public class ClipViewPager extends ScrollViewPager {

    public ClipViewPager(@NonNull Context context) {
        this(context, null);
    }

    private float mPointDownX, mPointDownY;
    private boolean mClickNext = false;
    /**
     * A fixed slop in pixels, not scaled by screen density.
     */
    private int mTouchSlop = 10;
    private boolean mIsMoving;

    public ClipViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 判断当前手势是否在有效的view 上
     */
    private View viewOfClickOnScreen(float clickX, float clickY) {
        // The click point is in pager coordinates, so the pager's screen offset is added before
        // comparing it with each child's screen bounds. Strict comparisons exclude points on an
        // edge, and the first matching child in child order wins.
        int childCount = getChildCount();
        int[] location = new int[2];
        int[] pagerLocation = new int[2];
        getLocationOnScreen(pagerLocation);
        float screenX = clickX + pagerLocation[0];
        float screenY = clickY + pagerLocation[1];
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.getLocationOnScreen(location);
            int left = location[0];
            // Vertical bounds come from this pager's on-screen top and bottom, while horizontal bounds
            // come from the child's on-screen position.
            int top = pagerLocation[1];
            int right = location[0] + child.getWidth();
            int bottom = pagerLocation[1] + getHeight();
            // 属于这个child
            if (screenX > left && screenX < right && screenY > top && screenY < bottom) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel counts toward a move; mIsMoving is cleared on each DOWN.
                mIsMoving = Math.abs((int) (mPointDownX - ev.getX())) > mTouchSlop;
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_DOWN:
                mPointDownX = ev.getX();
                mPointDownY = ev.getY();
                mIsMoving = false;
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_UP:
                // Only an up can switch pages; a cancel goes to the normal pager handling.
                if (mClickNext && !mIsMoving) {
                    View v = viewOfClickOnScreen(mPointDownX, mPointDownY);
                    if (null != v) {
                        // The child's index among the pager's children is used as the item
                        // position.
                        int position = indexOfChild(v);
                        if (getCurrentItem() != position) {
                            setCurrentItem(position);
                            return true;
                        }
                    }
                }
            case MotionEvent.ACTION_CANCEL:
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Off by default, in which case events go to the normal pager handling.
     */
    public void setClickNext(boolean clickNext) {
        mClickNext = clickNext;
    }

}
