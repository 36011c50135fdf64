/*
 * Provides a RecyclerView that intercepts a MOVE only when its layout manager can scroll along the
 * axis the finger has mostly moved on, so moves along the other axis are left to child views. A
 * scroll listener keeps the scrolling flag current. A DOWN records the origin for later MOVE
 * offsets, and a DOWN arriving while a scroll is running is handed to super as an UP copy. Every
 * dispatch, intercept and touch event is logged.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.yx.basic.utils.log.YXLog;

public class OrientationAwareRecyclerView extends RecyclerView {

    public static final String TAG = "OrientationAwareRecyclerView";
    /**
     * Written only by the scroll listener: true for any state other than idle, such as dragging or
     * settling after a fling.
     */
    private boolean scrolling;

    /**
     * Position of the latest DOWN in view coordinates, the origin for each MOVE offset.
     */
    private float lastX = 0;
    private float lastY = 0;


    public OrientationAwareRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public OrientationAwareRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrientationAwareRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        YXLog.d(TAG, "dispatchTouchEvent:" + e);
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        YXLog.d(TAG, "onInterceptTouchEvent:" + e);
        LayoutManager layoutManager = getLayoutManager();
        // Without a layout manager there is no axis to test, so RecyclerView's own handling is
        // used unchanged.
        if (layoutManager == null) {
            return super.onInterceptTouchEvent(e);
        }
        // Starts true so DOWN, CANCEL and every other action fall through to super; only MOVE can
        // turn it false.
        boolean result = true;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Every later MOVE is measured from this down point.
                lastX = e.getX();
                lastY = e.getY();
                if (scrolling) {
                    // stop the running scroll instead of starting a new gesture
                    MotionEvent motionEvent = MotionEvent.obtain(e);
                    motionEvent.setAction(MotionEvent.ACTION_UP);
                    return super.onInterceptTouchEvent(motionEvent);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel always reaches super so its drag tracking is reset.
                break;
            case MotionEvent.ACTION_MOVE:
                    float xOffset = Math.abs(e.getX() - lastX);
                    float yOffset = Math.abs(e.getY() - lastY);
                    // The larger offset picks the axis, and a tie goes horizontal. For example dx
                    // 30 and dy 10 asks canScrollHorizontally, so a vertical-only list returns
                    // false here.
                    result = yOffset > xOffset ? layoutManager.canScrollVertically() : layoutManager.canScrollHorizontally();
                break;
        }
        // Returning false without calling super leaves this gesture with the children.
        if (!result) {
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        YXLog.d(TAG, "onTouchEvent:" + e);
        return super.onTouchEvent(e);
    }
}
