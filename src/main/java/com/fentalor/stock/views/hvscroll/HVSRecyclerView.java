/*
 * Vertical RecyclerView that hands horizontal dragging to an HVScrollLayout title bar. The title
 * is found through the titleViewId attribute in ancestors' subtrees, or set directly. Touch and
 * intercept events first go to the title layout's gesture tracker, and once it reports a
 * horizontal drag this view consumes or intercepts the event. setAdapter accepts only an
 * HVSRecyclerAdapter: it binds the adapter to this view, then to the title layout as its scroll
 * handler, so offsets set in the title reach the rows. canScrollHorizontally answers from the
 * adapter's offset and the title's max.
 */
package com.fentalor.stock.views.hvscroll;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.yx.basic.utils.log.YXLog;

/**
 * 可与 HVScrollLayout / HVScrolllView 三层容器叠层嵌套使用
 * 水平方向的滚动交由标题栏 HVScrollLayout 统一处理
 */
public class HVSRecyclerView extends RecyclerView {
    /**
     * -1 means no title id. It comes from the XML attribute and is cleared by setTitleView.
     */
    private int mTitleViewId = -1;
    private HVScrollLayout mTitleView;
    private HVSRecyclerAdapter mHVSRecyclerAdapter;

    public HVSRecyclerView(Context context) {
        this(context, null);
    }

    public HVSRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HVSRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HVSRecyclerView,
                defStyleAttr, 0);
        mTitleViewId = a.getResourceId(R.styleable.HVSRecyclerView_titleViewId, -1);
        a.recycle();

        // A vertical, non-reversed LinearLayoutManager is always installed. Vertical scrolling
        // stays with RecyclerView, while sideways movement is handled by the title layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        setLayoutManager(layoutManager);
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // While a smooth scroll runs, events skip the title tracker entirely, so no horizontal
        // drag can start mid-fling.
        if (getLayoutManager() == null || getLayoutManager().isSmoothScrolling()) {
            return super.onTouchEvent(e);
        }

        // Once the tracker reports dragging, the short-circuit skips RecyclerView's own handling,
        // so the list does not scroll vertically during a horizontal drag.
        boolean isTouchEvent = mTitleView != null && mTitleView.onHVSTouchEvent(this, e);
        return isTouchEvent || super.onTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (getLayoutManager() == null || getLayoutManager().isSmoothScrolling()) {
            return super.onInterceptTouchEvent(e);
        }

        boolean isTouchEvent = mTitleView != null && mTitleView.onHVSTouchEvent(this, e);
        // Returning true here takes the gesture from the row views once a horizontal drag has
        // begun, so row taps don't fire.
        return isTouchEvent || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Without an HVS adapter or a title layout, plain RecyclerView behaviour applies.
        if (mHVSRecyclerAdapter == null || mTitleView == null) {
            return super.canScrollHorizontally(direction);
        }

        YXLog.d("HVSRecyclerView", "offset=" + mHVSRecyclerAdapter.getScrollXOffset() + ";max=" + mTitleView.getScrollXOffsetMax());

        // Example with offset 40 and title max 120: both directions return true. At offset 0 a
        // negative direction returns false, and at offset 120 a positive one does. Direction 0
        // falls through to super.
        if (direction > 0) {
            return mHVSRecyclerAdapter.getScrollXOffset() < mTitleView.getScrollXOffsetMax();
        } else if (direction < 0) {
            return mHVSRecyclerAdapter.getScrollXOffset() > 0;
        }
        return super.canScrollHorizontally(direction);
    }

    /**
     * 用户长按点击item时，取消标题之间的横向滚动
     */
    protected void cancelHMoved() {
        // Resets the title tracker, which then ignores the rest of the gesture until the next
        // ACTION_DOWN.
        if (mTitleView != null) {
            mTitleView.cancelHVSMoved();
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The RecyclerView installs the adapter before the type check, so a non-HVS adapter is
        // already set when the exception below is thrown.
        super.setAdapter(adapter);
        if (adapter == null) {
            return;
        }
        if (adapter instanceof HVSRecyclerAdapter) {
            mHVSRecyclerAdapter = ((HVSRecyclerAdapter) adapter);
            //将本recyclerview对象传递给adapter
            mHVSRecyclerAdapter.bindRecyclerView(this);
            // The id lookup runs only when an XML id is present. Otherwise a title given earlier
            // through setTitleView is kept.
            if (mTitleViewId != -1)
                mTitleView = findTitleView(getParent(), mTitleViewId);
            // bindScrollHandler immediately pushes the title's current offset into the adapter, so
            // rows start aligned with the header.
            if (mTitleView != null)
                mTitleView.bindScrollHandler(mHVSRecyclerAdapter);
        } else {
            throw new RuntimeException("adapter must inherit HVSRecyclerAdapter");
        }
    }

    /**
     * Walks up the ancestors, searching each one's whole subtree by id, nearest ancestor first. It
     * returns null at the root or at a non-ViewGroup parent. A match that is not an HVScrollLayout
     * fails the cast.
     */
    private HVScrollLayout findTitleView(ViewParent parent, int titleViewId) {
        if (parent == null || titleViewId == -1 || !(parent instanceof ViewGroup))
            return null;

        View titleView = ((ViewGroup) parent).findViewById(titleViewId);
        if (titleView == null) {
            return findTitleView(parent.getParent(), titleViewId);
        } else {
            return ((HVScrollLayout) titleView);
        }
    }

    public HVScrollLayout getTitleView() {
        return mTitleView;
    }

    public void setTitleView(HVScrollLayout scrollView) {
        // Clearing the id keeps a later setAdapter from replacing this title with an id lookup.
        mTitleViewId = -1;
        mTitleView = scrollView;
        if (mTitleView != null) {
            // If no adapter has been set yet, null is bound, and the title has no handler until
            // setAdapter binds one.
            mTitleView.bindScrollHandler(mHVSRecyclerAdapter);
        }
    }
}
