/*
 * A header row with a left and a right horizontal scroll column; it owns the column offsets that
 * the header and the list rows share. onLayout finds the two CVScrollViews by their attribute ids,
 * measures each column's scroll limit and applies the offsets again. setScrollXOffset clamps the
 * offsets, scrolls the header columns and forwards the header's array to the bound handler,
 * normally the list adapter. One TouchGestureTracker, fed by this layout's touch methods and by
 * the list through onCVSTouchEvent, turns horizontal drags into new offsets.
 */
package com.fentalor.stock.views.svscroll;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.fentalor.stock.R;
import com.brirotix.support.skin.widget.SkinCompatLinearLayout;

public class CVScrollLayout extends SkinCompatLinearLayout implements ScrollOffsetSync {

    private static final String TAG = "CVScrollLayout";
    private final int[] mScrollViewId = new int[2];
    /**
     * Index 0 is the left column and 1 the right. This array itself goes to the bound handler, so
     * the adapter shares it.
     */
    private final int[] mScrollXOffset = new int[]{0, 0};
    private final int[] tempOffset = new int[2];
    /**
     * -1 marks a column that onLayout has not measured yet; while it is -1, setScrollXOffset
     * clamps that column to -1.
     */
    private final int[] mScrollXOffsetMax = new int[]{-1, -1};
    private final TouchGestureTracker mCVScrollControl;
    private ScrollOffsetSync mCVScrollHandler;
    protected CVScrollView[] mScrollView = new CVScrollView[2];

    public CVScrollLayout(Context context) {
        this(context, null);
    }

    public CVScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CVScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CVScrollLayout, defStyleAttr, 0);
        mScrollViewId[0] = a.getResourceId(R.styleable.CVScrollLayout_cv_left_scrollViewId, -1);
        mScrollViewId[1] = a.getResourceId(R.styleable.CVScrollLayout_cv_right_scrollViewId, -1);
        a.recycle();

        mCVScrollControl = new TouchGestureTracker(this);
    }

    /**
     * CVRecyclerView calls this after attaching the adapter; it pushes the current offsets at once
     * so rows line up with the header.
     */
    protected final void bindScrollHandler(ScrollOffsetSync cvScrollHandler) {
        mCVScrollHandler = cvScrollHandler;
        if (mCVScrollHandler != null) {
            mCVScrollHandler.setScrollXOffset(mScrollXOffset);
        }
    }

    protected final void cancelHVSMoved() {
        TouchGestureTracker.clearGesture(mCVScrollControl);
    }

    @Override
    public int[] getScrollXOffset() {
        return mScrollXOffset;
    }

    @Override
    public int[] getScrollXOffsetMax() {
        return mScrollXOffsetMax;
    }

    protected final boolean onCVSTouchEvent(View recyclerView, MotionEvent event) {
        return TouchGestureTracker.dispatchTouch(mCVScrollControl, recyclerView, event);
    }

    /**
     * Takes the touch from child views once the tracker reports a horizontal drag.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mScrollView != null) {
            if (onCVSTouchEvent(CVScrollLayout.this, ev))
                return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; i < mScrollView.length; i++) {
            if (mScrollView[i] == null) {
                mScrollView[i] = findViewById(mScrollViewId[i]);
            }
            if (mScrollView[i] != null && mScrollView[i].getChildCount() > 0) {
                // The limit is how much wider the content is than the column; for example, content
                // of 500 px in a 300 px column gives 200, and narrower content gives 0.
                int offset = Math.max(mScrollView[i].getChildAt(0).getWidth() - mScrollView[i].getWidth(), 0);
                if (i == 0) {
                    // The left column is set to its max on its first layout, which puts it at its
                    // right end; later layouts and the right column keep the current offset.
                    tempOffset[i] = mScrollXOffsetMax[i] == -1 ? offset : mScrollXOffset[i];
                } else {
                    tempOffset[i] = mScrollXOffset[i];
                }
                if (mScrollXOffsetMax[i] != offset) {
                    mScrollXOffsetMax[i] = offset;
                }
            }
        }
        // Applies the offsets against the new limits; a column with no content keeps whatever
        // value was left in tempOffset.
        setScrollXOffset(tempOffset);
    }

    /**
     * Returns true for every event, so this layout receives the rest of any gesture that starts on
     * it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mScrollView != null) {
            onCVSTouchEvent(CVScrollLayout.this, event);
        }
        return true;
    }

    @Override
    public void setScrollXOffset(int[] scrollXOffset) {
        for (int i = 0; i < scrollXOffset.length; i++) {
            // Clamps into 0..max and writes the result back into the caller's array; for example,
            // -30 becomes 0, and 250 with a max of 200 becomes 200.
            scrollXOffset[i] = Math.min(Math.max(scrollXOffset[i], 0), mScrollXOffsetMax[i]);
            if (mScrollXOffset[i] != scrollXOffset[i]) {
                mScrollXOffset[i] = scrollXOffset[i];
                if (mScrollView[i] != null) {
                    mScrollView[i].scrollTo(scrollXOffset[i], 0);
                }
            } else {
                // For example, dragging on while the left column is already at its max leaves it
                // unchanged, so the right column is not updated either.
                break;//一个不动以后的都不动
            }
        }
        if(mCVScrollHandler != null){
            mCVScrollHandler.setScrollXOffset(mScrollXOffset);
        }
    }

    /**
     * Holds the state of one touch sequence, shared by the header and the list; scrollHandler is
     * the enclosing layout.
     */
    private static final class TouchGestureTracker {
        private float downX;
        private float downY;
        private boolean dragging;
        private boolean canceled;
        private final ScrollOffsetSync scrollHandler;
        private final int[] startOffsets = new int[2];
        private final int[] targetOffsets = new int[2];
        private View touchedView;

        private TouchGestureTracker(ScrollOffsetSync handler) {
            this.scrollHandler = handler;
        }

        static void clearGesture(TouchGestureTracker handler) {
            handler.resetGesture();
        }

        static boolean dispatchTouch(TouchGestureTracker handler, View view, MotionEvent event) {
            return handler.handleTouch(view, event);
        }

        private void resetGesture() {
            canceled = true;
            dragging = false;
            touchedView = null;
        }

        private boolean handleTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchedView = view;
                    downX = event.getX();
                    downY = event.getY();
                    // Start offsets are captured at ACTION_DOWN, and each move computes targets
                    // from them plus the total movement, not from the previous event.
                    for (int i = 0; i < startOffsets.length; i++) {
                        startOffsets[i] = scrollHandler.getScrollXOffset()[i];
                        targetOffsets[i] = startOffsets[i];
                    }
                    canceled = false;
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!canceled && touchedView == view) {
                        int moveX = (int) (event.getX() - downX);
                        int moveY = (int) (event.getY() - downY);

                        if (!dragging) { //未开始拖动
                            // Movement that is more than 8 px vertical and larger than the
                            // horizontal movement drops the rest of this gesture; for example, dx
                            // 3 and dy 12.
                            if (Math.abs(event.getY() - downY) > 8f && Math.abs(moveY) > Math.abs(moveX)) {//纵向滑动,直接无视当前motion事件
                                touchedView = null;
                                canceled = true;
                            } else {//横向滑动
                                for (int i = 0; i < scrollHandler.getScrollXOffset().length; i++) {
                                    // Dragging starts only after more than 8 px of movement toward
                                    // a direction some column can still scroll, such as moving
                                    // left at offset 0 with max 200; the parent is then told not
                                    // to intercept.
                                    if (moveX < -8/*向左滑*/ && scrollHandler.getScrollXOffset()[i] < scrollHandler.getScrollXOffsetMax()[i]
                                            || moveX > 8 /*向右滑*/ && scrollHandler.getScrollXOffset()[i] > 0) {
                                        dragging = true;
                                        ViewParent parent = view.getParent();
                                        if (parent != null) {
                                            parent.requestDisallowInterceptTouchEvent(true);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        if (dragging) {
                            // When pressed in the left half, the left column follows the finger
                            // and the right moves the other way. For example, start offsets 100
                            // and 50 with moveX 20 give 80 and 70; the right half swaps the signs.
                            if (touchedView != null && downX < touchedView.getWidth() / 2f) {//按在左边
                                for (int i = 0; i < startOffsets.length; i++) {
                                    if (i == 0) {
                                        targetOffsets[i] = startOffsets[i] - moveX;
                                    } else {
                                        targetOffsets[i] = startOffsets[i] + moveX;
                                    }
                                }
                            } else {
                                for (int i = 0; i < startOffsets.length; i++) {
                                    if (i == 0) {
                                        targetOffsets[i] = startOffsets[i] + moveX;
                                    } else {
                                        targetOffsets[i] = startOffsets[i] - moveX;
                                    }
                                }
                            }
                            scrollHandler.setScrollXOffset(targetOffsets);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Only clears the view; dragging keeps its value until the next ACTION_DOWN,
                    // so this event still returns it.
                    if (touchedView == view) {
                        touchedView = null;
                    }
                    break;
            }
            // True means the event belongs to a horizontal drag, and the callers consume it.
            return dragging;
        }
    }
}
