/*
 * Keeps a vertical list in charge of its own drags inside a parent that would otherwise intercept
 * them. dispatchTouchEvent sees every event before the children or the list do. On DOWN it records
 * the start Y and blocks the parent from intercepting. Each MOVE past the touch slop decides
 * again, from whether the list can still scroll that way, and UP or CANCEL frees the parent. The
 * event is always passed on to the superclass unchanged.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import com.fentalor.stock.views.MaxHeightRecyclerView;

public class AppbarItemClickableRecyclerView extends MaxHeightRecyclerView {

    public interface RefreshCallback {

    }

    private float mDownY;
    private int mTouchSlop;
    private RefreshCallback mRefreshCallback;

    public AppbarItemClickableRecyclerView(Context context) {
        this(context, null);
    }

    public AppbarItemClickableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppbarItemClickableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Distance in pixels a finger may move before it counts as a drag; dy is compared against
        // it below.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setNestedScrollingEnabled(false);
    }

    public RefreshCallback getRefreshCallback() {
        return null;
    }

    public void setRefreshCallback(RefreshCallback mRefreshCallback) {

    }



    /**
     * Passing true stops the parent from intercepting the current gesture; false lets the parent
     * take it over, for example to scroll its own content.
     */
    private void interceptTouchEvent(boolean shouldIntercept) {
        getParent().requestDisallowInterceptTouchEvent(shouldIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                interceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                float dy = y - mDownY;
                // dy is measured from DOWN or from the last MOVE that passed the slop, so a slow
                // drag adds up its small steps until it passes the slop.
                if (Math.abs(dy) > mTouchSlop) {
                    mDownY = y;
                    // 已滑到边界时交给父布局处理
                    if ((dy > 0 && !canScrollVertically(-1))
                            || (dy < 0 && !canScrollVertically(1))) {
                        interceptTouchEvent(false);
                    } else {
                        interceptTouchEvent(true);
                    }
                } else {
                    interceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                interceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                interceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
