// Stand-in for spinnerwheel (antistatic.spinnerwheel), not served by Maven Central:
// the state and touch handling of a wheel: the adapter, the current item (cyclic or clamped), its
// change listeners, and dragging and flinging between items, which snap to the nearest one.
package antistatic.spinnerwheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import antistatic.spinnerwheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractWheel extends View {

    protected WheelViewAdapter mViewAdapter;
    protected int mCurrentItem;
    protected boolean mIsCyclic;
    /** Pixels the items are pulled away from the rest position of the current item. */
    protected int mScrollingOffset;

    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private float mLastTouchY;
    private boolean mDragging;
    private int mLastScrollY;

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setCurrentItem(mCurrentItem);
            invalidate();
        }
    };

    public AbstractWheel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
    }

    protected abstract int getItemDimension();

    public WheelViewAdapter getViewAdapter() {
        return mViewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (mViewAdapter != null) {
            mViewAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mViewAdapter = viewAdapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(mDataObserver);
        }
        mScrollingOffset = 0;
        setCurrentItem(mCurrentItem);
        requestLayout();
        invalidate();
    }

    protected int itemsCount() {
        return mViewAdapter == null ? 0 : mViewAdapter.getItemsCount();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            // A non-cyclic wheel clamps an out-of-range index to the nearest end in this stub. The
            // library's wheel ignores such a call and keeps its current item.
            index = mIsCyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
        }
        int old = mCurrentItem;
        mCurrentItem = index;
        invalidate();
        if (old != index) {
            for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
    }

    public boolean isCyclic() {
        return mIsCyclic;
    }

    public void setCyclic(boolean isCyclic) {
        mIsCyclic = isCyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        // In this stub, changing listeners can only be added. The library's wheel also offers
        // removeChangingListener, as well as scrolling and clicking listeners, which this stub
        // never calls.
        mChangingListeners.add(listener);
    }

    /** Moves the items by delta pixels, stepping the current item for each whole item passed. */
    private void scrollBy(int delta) {
        int itemSize = getItemDimension();
        int count = itemsCount();
        if (itemSize <= 0 || count == 0) {
            return;
        }
        mScrollingOffset += delta;
        int steps = mScrollingOffset / itemSize;
        int target = mCurrentItem - steps;
        if (!mIsCyclic) {
            int clamped = Math.max(0, Math.min(count - 1, target));
            if (clamped != target) {
                steps = mCurrentItem - clamped;
                target = clamped;
                // No items past the ends: the offset may only show half an item of overscroll.
                mScrollingOffset = Math.max(-itemSize / 2, Math.min(itemSize / 2, mScrollingOffset - steps * itemSize));
                setCurrentItem(target);
                return;
            }
        }
        mScrollingOffset -= steps * itemSize;
        setCurrentItem(target);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0) {
            return true;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mDragging = true;
                mLastTouchY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                scrollBy((int) (event.getY() - mLastTouchY));
                mLastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                mLastScrollY = 0;
                mScroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                postInvalidateOnAnimation();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            scrollBy(y - mLastScrollY);
            mLastScrollY = y;
            if (!mIsCyclic && ((mCurrentItem == 0 && mScrollingOffset > 0)
                    || (mCurrentItem == itemsCount() - 1 && mScrollingOffset < 0))) {
                mScroller.forceFinished(true);
            }
            postInvalidateOnAnimation();
        } else if (mScrollingOffset != 0 && !mDragging) {
            // Snap to the nearest item once the finger and the fling have stopped.
            int itemSize = getItemDimension();
            if (Math.abs(mScrollingOffset) > itemSize / 2) {
                scrollBy(mScrollingOffset > 0 ? itemSize - mScrollingOffset : -itemSize - mScrollingOffset);
            }
            mLastScrollY = 0;
            mScroller.startScroll(0, 0, 0, -mScrollingOffset, 200);
            if (mScrollingOffset == 0 || Math.abs(mScrollingOffset) <= 1) {
                mScroller.forceFinished(true);
                mScrollingOffset = 0;
            }
            postInvalidateOnAnimation();
        }
    }
}
