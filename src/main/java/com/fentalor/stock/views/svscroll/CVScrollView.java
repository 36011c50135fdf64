/*
 * A horizontal scroll view with no scrollbar that handles no touches, because both touch methods
 * return false; it moves only when other code calls scrollTo.
 */
package com.fentalor.stock.views.svscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class CVScrollView extends HorizontalScrollView {

    public CVScrollView(Context context) {
        this(context, null);
    }

    public CVScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.horizontalScrollViewStyle);
    }

    public CVScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setScrollBarSize(0);
    }


    /**
     * Returning false passes touches up to the enclosing layout.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
