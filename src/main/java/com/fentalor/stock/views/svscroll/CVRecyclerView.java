/*
 * A vertical list whose rows scroll their columns horizontally together with a header layout found
 * among its ancestors. Setting an adapter requires a CVRecyclerAdapter. The list then attaches
 * itself to that adapter, looks up the header by the cv_titleViewId attribute and binds the
 * adapter as the header's offset receiver. Touch events go first to the header's gesture tracker,
 * which consumes them once a horizontal drag starts; otherwise normal RecyclerView handling takes
 * over.
 */
package com.fentalor.stock.views.svscroll;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 1、重写canScrollHorizontally(int direction)方法，添加响应滑动功能
 */
public class CVRecyclerView extends RecyclerView {

    private CVScrollLayout mTitleView;
    private CVRecyclerAdapter mCVRecyclerAdapter;
    /**
     * -1 means no header id was given, and findTitleView then returns null.
     */
    private int mTitleViewId = -1;

    public CVRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public CVRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.recyclerViewStyle);
    }

    public CVRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.obtainStyledAttributes(attrs, com.fentalor.stock.R.styleable.CVRecyclerView, defStyleAttr, 0);
        mTitleViewId = a.getResourceId(com.fentalor.stock.R.styleable.CVRecyclerView_cv_titleViewId, -1);
        a.recycle();

        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Returning true in both directions, whatever the content, tells parents that check this
     * before taking a horizontal drag that this view wants it.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return true; //always return true
    }

    /**
     * Searches each ancestor's subtree in turn, nearest first, until one contains the id. A match
     * that is not a CVScrollLayout throws ClassCastException at the assignment.
     */
    private CVScrollLayout findTitleView(ViewParent parent, int titleViewId) {
        CVScrollLayout res = null;
        if (parent != null && titleViewId != -1 && parent instanceof ViewGroup) {
            res = ((ViewGroup) parent).findViewById(titleViewId);
            if (res == null) {
                return findTitleView(parent.getParent(), titleViewId);
            }
        }
        return res;
    }

    protected void cancelHMoved() {
        if (mTitleView != null) {
            mTitleView.cancelHVSMoved();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Skipped during smooth scrolls. The header's tracker follows moves only for the view that
        // got the ACTION_DOWN, here this list.
        if (getLayoutManager() != null && !getLayoutManager().isSmoothScrolling() && mTitleView != null) {
            if (mTitleView.onCVSTouchEvent(CVRecyclerView.this, e)) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (getLayoutManager() != null && !getLayoutManager().isSmoothScrolling() && mTitleView != null) {
            if (mTitleView.onCVSTouchEvent(CVRecyclerView.this, e)) {
                return true;
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter == null) {
            mCVRecyclerAdapter = null;
            return;
        }
        // must be inherit CVRecyclerAdapter
        if (!(adapter instanceof CVRecyclerAdapter))
            throw new RuntimeException("adapter must inherit CVRecyclerAdapter");
        mCVRecyclerAdapter = (CVRecyclerAdapter) adapter;
        mCVRecyclerAdapter.attachRecyclerView(this);

        // Looked up only here, so the header must already be in an ancestor's subtree when the
        // adapter is set. Binding pushes offsets into the adapter, which needs the attach above
        // first.
        mTitleView = findTitleView(getParent(), mTitleViewId);
        if (mTitleView != null) {
            mTitleView.bindScrollHandler(mCVRecyclerAdapter);
        }
    }
}
