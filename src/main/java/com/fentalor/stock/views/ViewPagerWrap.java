/*
 * Implements the three ViewPager page-change callbacks as empty methods, so subclasses override
 * only the ones they need.
 */
package com.fentalor.stock.views;

import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerWrap implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
