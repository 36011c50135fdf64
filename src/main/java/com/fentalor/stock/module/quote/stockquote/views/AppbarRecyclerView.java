/*
 * Lets a vertical list keep its own drags inside an intercepting parent, turns single taps into
 * clicks on the list itself, and reports when a touch starts and ends. A GestureDetector, fed
 * through an item touch listener, calls performClick when it sees a single tap. onTouchEvent
 * claims the gesture on DOWN and blocks the parent from intercepting. A MOVE past the slop hands
 * the drag to the parent only at an edge the list cannot scroll past. UP or CANCEL frees the
 * parent again.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.views.MaxHeightRecyclerView;

public class AppbarRecyclerView extends MaxHeightRecyclerView {

    /**
     * Only single taps are handled; its other callbacks keep the SimpleOnGestureListener defaults.
     */
    private GestureDetector mGestureDetector;

    public interface RefreshCallback {
        void onTouchStateChanged(boolean isTouchUp);
    }

    private float mDownY;
    private int mTouchSlop;
    /**
     * May be null; each call site checks it before use.
     */
    private RefreshCallback mRefreshCallback;

    public AppbarRecyclerView(Context context) {
        this(context, null);
    }

    public AppbarRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppbarRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setNestedScrollingEnabled(false);

        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                AppbarRecyclerView.this.performClick();
                return true;
            }
        });

        // 添加一个OnItemTouchListener，单击时触发performClick
        addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // This is true on the UP of a tap, after onSingleTapUp has already fired
                // performClick. The list then intercepts, so the touched child does not get that
                // UP as a normal release.
                if (mGestureDetector.onTouchEvent(e)) {
                    return true;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

    }

    public RefreshCallback getRefreshCallback() {
        return mRefreshCallback;
    }

    public void setRefreshCallback(RefreshCallback mRefreshCallback) {
        this.mRefreshCallback = mRefreshCallback;
    }

    private void interceptTouchEvent(boolean shouldIntercept) {
        getParent().requestDisallowInterceptTouchEvent(shouldIntercept);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mRefreshCallback != null) {
                    mRefreshCallback.onTouchStateChanged(false);
                }
                mDownY = event.getY();
                interceptTouchEvent(true);
                // Returning true without calling the superclass claims the gesture, so the
                // following MOVE and UP events come to this method.
                return true;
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
            // Both end the gesture, so the parent is freed and the callback hears true even when
            // the touch was cancelled.
            case MotionEvent.ACTION_CANCEL:
                interceptTouchEvent(false);
                if (mRefreshCallback != null) {
                    mRefreshCallback.onTouchStateChanged(true);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }


}
