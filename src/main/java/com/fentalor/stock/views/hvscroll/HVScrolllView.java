/*
 * Horizontal scroll view that never handles or intercepts touches itself. It is moved only by
 * HVScrollLayout.setScrollXOffset, so touches pass to its children and to the enclosing layout.
 */
package com.fentalor.stock.views.hvscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class HVScrolllView extends HorizontalScrollView {

    public HVScrolllView(Context context) {
        this(context, null);
    }

    public HVScrolllView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HVScrolllView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //不处理触摸事件，交由父容器统一处理
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting lets header children receive their touches until HVScrollLayout takes
        // over a drag.
        return false;
    }
}
