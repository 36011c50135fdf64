/*
 * Abstract pager adapter whose getCount returns pageCount; its constructor passes null to the
 * superclass.
 */
package com.fentalor.stock.module.trade.hold.adapter;

import com.fentalor.stock.views.adapter.NoStorePageAdapter;

public abstract class TitleFragmentViewPager extends NoStorePageAdapter {
    private int pageCount;

    @Override public int getCount() {
        return pageCount;
    }

    protected TitleFragmentViewPager() {
        super(null);
    }
}
