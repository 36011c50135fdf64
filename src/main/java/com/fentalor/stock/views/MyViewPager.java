/*
 * A ViewPager that catches any exception the base class throws while handling touch events. When
 * that happens, interception reports false and touch handling reports the event as unconsumed.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

//捕获ViewPager触摸事件处理中抛出的异常
public class MyViewPager extends ViewPager {
    public MyViewPager(@NonNull Context context) {
        super(context);
    }

    public MyViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The default of false means an exception during interception leaves the event with the
        // children, as if the pager had not intercepted it.
        boolean isIntercept = false;
        try {
            isIntercept = super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
        }
        return isIntercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (Exception e) {
        }
        // If the superclass throws, the event is reported as unconsumed.
        return false;
    }
}
