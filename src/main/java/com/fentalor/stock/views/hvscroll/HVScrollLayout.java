/*
 * Title-bar container that owns the single horizontal offset shared by the header and the rows. On
 * layout it finds its HVScrolllView child by scrollViewId, works out the max offset from that
 * child's content width, and clamps every offset into [0, max]. A new offset scrolls the header
 * and is pushed to the bound handler, the recycler adapter, which scrolls the rows. Touches on the
 * header and, through HVSRecyclerView, on the list feed one HVScrollControl, which turns a
 * horizontal drag into setScrollXOffset calls on this layout.
 */
package com.fentalor.stock.views.hvscroll;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.fentalor.stock.R;
import com.yx.basic.base.BaseApplication;
import com.brirotix.support.skin.widget.SkinCompatRelativeLayout;

/**
 * {@link HorizontalScrollView}的封装类
 * 在本容器viewgroup里缓存指定的{@link HorizontalScrollView} view对象的引用
 */
public class HVScrollLayout extends SkinCompatRelativeLayout implements HVScrollHandler {
    private int mScrollViewId;
    private HVScrolllView mScrollView;
    private int mScrollXOffset = 0;
    /**
     * Stays -1 until onLayout finds a scroll view with a child. The handler contract reads a
     * negative max as not initialized.
     */
    private int mScrollXOffsetMax = -1; //无效值
    private HVScrollHandler mScrollHandler;
    /**
     * The control is built with this layout as its handler, so drag offsets pass through this
     * layout's clamping and fan out from here.
     */
    private HVScrollControl mHVScrollControl;

    public HVScrollLayout(Context context) {
        this(context, null);
    }

    public HVScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HVScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HVScrollLayout,
                defStyleAttr, 0);
        // -1 when the attribute is absent.
        mScrollViewId = a.getResourceId(R.styleable.HVScrollLayout_scrollViewId, -1);
        mHVScrollControl = new HVScrollControl(this);
        a.recycle();
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mScrollView != null) {
            onHVSTouchEvent(this, ev);
        }
        // Always returns true, so once an ACTION_DOWN lands here the following MOVE and UP events
        // keep arriving for the tracker.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once the tracker is dragging, the header's children lose the gesture to this layout.
        boolean isTouchEvent = mScrollView != null && onHVSTouchEvent(this, ev);
        return isTouchEvent || super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        //1.获取scrollView引用
        if (mScrollView == null) {
            // Looked up lazily because children exist only after inflation. The lookup is retried
            // on each layout until it is found.
            mScrollView = (HVScrolllView) findViewById(mScrollViewId);
        }

        //2.更新当前最大偏移位置
        if (mScrollView != null) {
            if (mScrollView.getChildCount() > 0) {
                View view = mScrollView.getChildAt(0);
                // Example: content 900 wide in a 600-wide scroller gives a max of 300. Content
                // narrower than the scroller gives 0.
                int offsetMax = Math.max(view.getWidth() - mScrollView.getWidth(), 0);
                if (mScrollXOffsetMax != offsetMax) {
                    mScrollXOffsetMax = offsetMax;
                    // Reapplies the current offset against the new max. For example, with offset
                    // 250 and a new max of 200 it becomes 200, and header and rows follow.
                    setScrollXOffset(mScrollXOffset);
                }
            }
        }
    }

    /**
     * @param v  消费touch事件的view
     * @param ev 实际的触摸事件
     * @return true 事件被HSV拦截消费
     */
    protected final boolean onHVSTouchEvent(View v, MotionEvent ev) {
        // v is the view that fed the event, either this layout or the recycler view. The tracker
        // only continues MOVE events from the view that received the DOWN.
        return HVScrollControl.handleTouch(mHVScrollControl, v, ev);
    }


    protected final void bindScrollHandler(HVScrollHandler hvsrecycleradapter) {
        // The handler gets the current offset right away, so its rows match the header from the
        // start.
        mScrollHandler = hvsrecycleradapter;
        if (mScrollHandler != null) {
            mScrollHandler.setScrollXOffset(mScrollXOffset);
        }
    }

    protected final void cancelHVSMoved() {
        // After this, the rest of the gesture is ignored until the next ACTION_DOWN.
        HVScrollControl.reset(mHVScrollControl);
    }

    @Override
    public int getScrollXOffset() {
        return mScrollXOffset;
    }


    @Override
    public void setScrollXOffset(int value) {
        //钳位到有效的偏移范围
        value = Math.min(Math.max(value, 0), mScrollXOffsetMax);
        // Clamping example with max 300: -20 becomes 0 and 450 becomes 300. An unchanged result
        // stops here, so header and rows are not scrolled again.
        if (mScrollXOffset == value) {
            return;
        }
        mScrollXOffset = value;
        if (mScrollView != null) {
            mScrollView.scrollTo(mScrollXOffset, 0);
        }

        if (mScrollHandler != null) {
            // The adapter scrolls each attached row to the same offset.
            mScrollHandler.setScrollXOffset(mScrollXOffset);
        }
    }

    @Override
    public int getScrollXOffsetMax() {
        return mScrollXOffsetMax;
    }


    /**
     * 识别水平拖动手势，并同步水平滚动的偏移位置
     */
    private static final class HVScrollControl {
        /**
         * Read once when the class loads, from the application context. Movement must exceed it
         * before it counts as a drag or as a vertical swipe.
         */
        private static final int touchSlop = ViewConfiguration.get(BaseApplication.get()).getScaledTouchSlop();
        private float downX, downY;
        private boolean ignoreTouch; //为true时，不再处理随后的事件
        private boolean dragging;
        private View downView;//按下时，引用被按下的view
        private HVScrollHandler scrollHandler;
        /**
         * The offset at ACTION_DOWN. Drag offsets are computed from it plus the total movement
         * since down, not step by step.
         */
        private int startOffset;

        private HVScrollControl(HVScrollHandler handler) {
            this.scrollHandler = handler;
        }

        static void reset(HVScrollControl control) {
            control.resetState();
        }

        static boolean handleTouch(HVScrollControl control, View view, MotionEvent event) {
            return control.processTouchEvent(view, event);
        }

        private void resetState() {
            // ignoreTouch makes the remaining MOVE events no-ops. Only the next ACTION_DOWN clears
            // it.
            this.ignoreTouch = true;
            this.dragging = false;
            this.downView = null;
        }

        private boolean processTouchEvent(View view, MotionEvent e) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // downView records which view got the DOWN. Since the layout and the recycler
                    // view share this one tracker, MOVE events from any other view are skipped.
                    downView = view;
                    downX = e.getX();
                    downY = e.getY();
                    startOffset = scrollHandler.getScrollXOffset();
                    ignoreTouch = false;
                    dragging = false;
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (ignoreTouch || downView != view) {
                        break;
                    }

                    // Example: down at x 200 and now at x 150 gives changeX -50, a leftward
                    // movement.
                    int changeX = (int) (e.getX() - downX);
                    int changeY = (int) (e.getY() - downY);

                    if (!dragging) {
                        // Example with slop 16: a vertical move of 30 against a horizontal move of
                        // 10 gives up horizontal handling for this gesture.
                        if (Math.abs(e.getY() - downY) > touchSlop
                                && Math.abs(changeY) > Math.abs(changeX)) {
                            //上下滑动时，不接管事件、不响应
                            downView = null;
                            ignoreTouch = true;
                            break;
                        }

                        //向左滑动&尚未滑到最右位置，则接管事件
                        if (changeX < -touchSlop && scrollHandler.getScrollXOffset() < scrollHandler.getScrollXOffsetMax()
                                //向右滑动& 尚未滑到最左位置，则接管事件
                                || changeX > touchSlop && scrollHandler.getScrollXOffset() > 0) {
                            // && binds tighter than ||. With slop 16 and offset 100 of max 300,
                            // changeX -20 starts a drag. At offset 0, a rightward changeX of 20
                            // does not, so the list keeps the gesture.
                            dragging = true;
                            ViewParent parent = view.getParent(); //禁止父容器拦截后续事件
                            if (parent != null) {
                                // Stops ancestors, such as a vertically scrolling parent, from
                                // taking the remaining events of this drag.
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                        }
                    }

                    //dragging令牌如果发出，则估算并滚屏
                    if (dragging) {
                        // Example: startOffset 100 and changeX -50 give 150, so moving the finger
                        // left reveals content further right. The offset follows the total
                        // movement, slop included.
                        int offset = startOffset - changeX;
                        scrollHandler.setScrollXOffset(offset);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    // dragging is left unchanged until the next DOWN, so the UP that ends a drag
                    // also returns true and is consumed.
                    if (downView == view) {
                        downView = null;
                    }
                    break;
            }
            return dragging;
        }
    }
}
