/*
 * Turns raw touches on a RecyclerView into higher-level item actions for the listener passed to
 * the constructor. Every event goes through onInterceptTouchEvent, which first tracks the pointer
 * for drag detection and then hands the event to a GestureDetector. The detector's long-press and
 * single-tap callbacks find the row under the touch and ask the adapter whether it is the special
 * add row. For the add row, the touch is matched against its add-stock and add-picture areas; for
 * any other row, against its index area. A tap on the index area is reported separately from a
 * plain item click.
 */
package com.fentalor.stock.module.quote.optional.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.adapter.PriveRaAdapter;

/**
 * Turns touches on an PriveRaAdapter list into item, long-press, index, add-stock, add-picture
 * and drag-start callbacks; the adapter is always cast to PriveRaAdapter, so it must be one.
 */
public class RecyclerClickListener implements RecyclerView.OnItemTouchListener {

    /**
     * Only created when a listener is given, so with a null listener onInterceptTouchEvent never
     * intercepts.
     */
    private GestureDetector gestureDetector;

    private OnItemActionListener listener;

    public interface OnItemActionListener {

        void onItemClick(View view, int position);//点击事件

        void onItemLongClick(View view, int position);//长按事件

        void onDragStart();

        void onAddStockClick();

        void onIndexClick();

        void onAddPicClick();
    }


    /**
     * Scaled touch slop in pixels; onInterceptTouchEvent compares squared distances against its
     * square.
     */
    private double touchSlop;


    /**
     * Raw screen coordinates of the last ACTION_DOWN, the origin for drag detection on later
     * ACTION_MOVE events.
     */
    private float downX;
    private float downY;

    public RecyclerClickListener(Context context, final RecyclerView recyclerView, OnItemActionListener listener) {
        this.listener = listener;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (null != this.listener) {
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {
                    // Long press uses the adapter position and checks it against NO_POSITION and
                    // the item count before the add-row check, so a row with no valid adapter
                    // position is ignored.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        int position = recyclerView.getChildAdapterPosition(child);
                        if (position != RecyclerView.NO_POSITION && position < recyclerView.getAdapter().getItemCount()) {
                            if (!((PriveRaAdapter) recyclerView.getAdapter()).isAddItem(position) && null != RecyclerClickListener.this.listener) {
                                RecyclerClickListener.this.listener.onItemLongClick(child, position);

                            }
                        }

                    }
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && (null != RecyclerClickListener.this.listener)) {
                        // Unlike long press, the tap uses the layout position and skips the
                        // NO_POSITION and bounds checks.
                        int position = recyclerView.getChildLayoutPosition(child);
                        // For a normal row, the index view wins if the touch falls inside it;
                        // otherwise the whole row counts as an item click, and true is returned
                        // either way.
                        if (!((PriveRaAdapter) (recyclerView.getAdapter())).isAddItem(position)) {
                            View indexView = child.findViewById(R.id.tv_index);
                            if (indexView != null) {
                                if (isViewTouched(child, indexView, e)) {
                                    //如果这个是指数
                                    if (RecyclerClickListener.this.listener != null) {
                                        RecyclerClickListener.this.listener.onIndexClick();
                                    }
                                    return true;
                                }
                            }
                            RecyclerClickListener.this.listener.onItemClick(child, position);
                            return true;
                        }
                        // Only the add row gets here: the add-stock area is tested first, then the
                        // add-picture area, and a tap on neither returns false.
                        View btnAddStock = child.findViewById(R.id.layout_add_stock);
                        if (btnAddStock != null) {
                            if (isViewTouched(child, btnAddStock, e)) {
                                if (RecyclerClickListener.this.listener != null) {
                                    RecyclerClickListener.this.listener.onAddStockClick();
                                }
                                return true;
                            }
                        }
                        View btnAddPic = child.findViewById(R.id.layout_add_pic);
                        if (btnAddPic != null) {
                            if (isViewTouched(child, btnAddPic, e)) {
                                if (RecyclerClickListener.this.listener != null) {
                                    RecyclerClickListener.this.listener.onAddPicClick();
                                }
                                return true;
                            }
                        }
                    }
                    return false;
                }
            });
        }
    }

    private boolean isPointInRect(int top, int bottom, int left, int right, float x, float y) {
        return (y <= bottom && y >= top && x >= left && x <= right);
    }

    /**
     * Kept as a single entry point for hit tests; it does nothing but delegate to isTouchOnChild.
     */
    private boolean isViewTouched(View parentView, View view, MotionEvent event) {
        return isTouchOnChild(parentView, view, event);
    }

    /**
     * 计算目标子View是否包含触摸点，适用于复杂布局的情况
     *
     * @param parent 最外层的item View
     * @param child 目标子View
     * @param event 触摸事件
     * @return 是否包含触摸点
     */
    private boolean isTouchOnChild(View parent, View child, MotionEvent event) {
        // The child's top/left are relative to its direct parent, so each ancestor's offset is
        // added until the item view is reached. Then the item's own offset is added to get
        // RecyclerView coordinates, which is the space of event.getX/getY here. Example: child top
        // 10 in a container at top 20, in an item at top 100, gives 130.
        int top = child.getTop();
        int left = child.getLeft();
        View currentParent = child;
        while (currentParent.getParent() != null) {
            if (currentParent.getParent() == parent) {
                break;
            }
            //当前view的父view，不等于最外层的view,在循环内累加top和left作为当前view相对montherview的top 和left
            currentParent = (View) currentParent.getParent();
            top += currentParent.getTop();
            left += currentParent.getLeft();

        }
        int l = top + parent.getTop();
        int r = left + parent.getLeft();
        // Here l holds the accumulated top and r the accumulated left. Edges are inclusive, so a
        // touch exactly on the border counts as inside.
        if (this.isPointInRect(l, l + child.getHeight(), r, r + child.getWidth(), event.getX(), event.getY())) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // 将该特殊动作值转为取消事件
        if (e.getAction() == 150994943) {
            // The action is rewritten before both the switch and the gesture detector, so neither
            // one treats that event as its original action.
            e.setAction(MotionEvent.ACTION_CANCEL);
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getRawX();
                downY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // This is the same as |dx| >= slop or |dy| >= slop. With a slop of 8 px, a 10 px
                // horizontal move gives 100 >= 64 and fires. It fires on every move past the slop,
                // not once per gesture.
                if (Math.pow(Math.abs(e.getRawX() - downX), 2) >= touchSlop * touchSlop || Math.pow(Math.abs(e.getRawY() - downY), 2) >= touchSlop * touchSlop) {
                    if (listener != null) {
                        listener.onDragStart();
                    }
                }
                break;
        }

        // The result is the detector's own: true after a handled single tap, which makes the
        // RecyclerView take the rest of the gesture from its children.
        return gestureDetector != null && gestureDetector.onTouchEvent(e);
    }

    /**
     * Intercepted events are not processed further here; all handling happens in
     * onInterceptTouchEvent.
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }


    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }


}
