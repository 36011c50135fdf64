package com.fentalor.stock.banner.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of dots, one a page of the pager it is attached to; refreshDots rebuilds them from the
 * pager's page count.
 */
public abstract class BaseDotsIndicator extends LinearLayout {

    /** The pages the dots stand for. */
    public interface Pager {
        int getCount();

        int getCurrentItem();

        void setCurrentItem(int item);
    }

    protected Pager pager;

    public BaseDotsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPager(Pager pager) {
        this.pager = pager;
    }

    public abstract void refreshDots();
}
