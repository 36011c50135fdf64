/*
 * Customises the app bar's coordinator behavior to cut short momentum scrolling. The attribute
 * constructor puts its own OverScroller into an inherited field by reflection. On each non-touch
 * pre-scroll this class can then abort that fling, and once the offset is zero it stops the nested
 * scroll on the target.
 */
package com.fentalor.stock.module.information.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class FixBounceBehavior extends AppBarLayout.Behavior {
    private OverScroller mScroller;

    // Replaces the inherited scroller so that its fling can be aborted from here
    private void initScroller(Context context) {
        if (mScroller != null)
            return;

        mScroller = new OverScroller(context);
        // The field is looked up two classes above the runtime class; any failure leaves the
        // scroller held only here.
        Class<?> c = getClass().getSuperclass();
        c = c.getSuperclass();
        try {
            Field mScrollerField = c.getDeclaredField("mScroller");
            mScrollerField.setAccessible(true);
            mScrollerField.set(this, mScroller);
        } catch (Exception e) {

        }
    }

    /**
     * Without initScroller, mScroller stays null and only the zero-offset stop applies.
     */
    public FixBounceBehavior() {
        super();
    }

    public FixBounceBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }


    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            if (mScroller != null && mScroller.computeScrollOffset()) {
                mScroller.abortAnimation();
            }
            if (getTopAndBottomOffset() == 0) {
                ViewCompat.stopNestedScroll(target, type);
            }
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

}
