/*
 * Places a full-width content child and trailing menu children side by side, and slides the menu
 * into view by scrolling the whole row horizontally. onMeasure takes the row height from the first
 * child and sums the menu widths into menuWidth, which caps the scroll. Touch handling shares
 * downX, lastX and dragging between two methods: onInterceptTouchEvent takes over a gesture once
 * it moves sideways past the touch slop, and onTouchEvent follows the finger and then snaps. With
 * swipeEnable false, neither method reacts, and touches go to the children and the base view.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.fentalor.stock.R;

/**
 * Row whose first child fills the width and whose other children (the menu, e.g. a delete
 * button) lie beyond its right edge; a horizontal drag (when swipeEnable) scrolls the menu in,
 * and on release the row snaps open when more than half of the menu shows, else closed.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Distance in pixels a finger must move sideways before the row takes the gesture from its
     * children.
     */
    private final int touchSlop;
    private final boolean swipeEnable;
    private int menuWidth;
    private float downX;
    private float lastX;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SwipeMenuLayout);
        swipeEnable = ta.getBoolean(R.styleable.SwipeMenuLayout_swipeEnable, true);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        // Reset before each pass because it is summed below.
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // the menu takes its own width and the row's height (the first child is measured first)
            int childWidthSpec = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width);
            child.measure(childWidthSpec, i == 0 ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            height = Math.max(height, child.getMeasuredHeight());
            if (i > 0) {
                // Only children after the first count as menu, so menuWidth is how far the row can
                // scroll open.
                menuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children are placed from x 0 with no padding. The content fills the row width, so
            // the menu starts just past the right edge and appears only as scrollX grows.
            child.layout(left, 0, left + child.getMeasuredWidth(), getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
            // Once dragging, the parent (e.g. a vertical list) is told to stop intercepting, so it
            // does not take the sideways drag from this row.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Returning true hands the rest of the gesture to onTouchEvent; until the slop is passed,
        // the children keep the events.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child consumed the down, so the positions are recorded here as
                // well.
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving left raises the scroll: with scrollX 50, lastX 300 and a new x of 260,
                // this gives 90, which is then clamped to 0..menuWidth.
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps at half the menu width in integer pixels, jumping without animation: with
                // menuWidth 200, scrollX 101 or more opens it and 100 or less closes it.
                scrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
