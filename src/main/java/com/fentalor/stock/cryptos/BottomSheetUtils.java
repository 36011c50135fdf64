/*
 * Keeps a ViewPager inside a bottom sheet driven by ViewPagerBottomSheetBehavior working with that
 * behavior. setupViewPager walks up the view tree to the ancestor whose CoordinatorLayout params
 * carry the behavior. If one is found, it adds a listener that, after each page selection, posts
 * invalidateScrollingChild so the behavior looks up its scrolling child again. Without such an
 * ancestor, nothing is attached.
 */
package com.fentalor.stock.cryptos;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

/**
 * 通过如下代码给 ViewPager 设置监听器
 * <p>
 * viewPager = (ViewPager) bottomSheet.getContentView();
 * <p>
 * viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
 * public void onPageSelected(int position) {
 * viewPager.post(behavior::invalidateScrollingChild);
 * }
 * });
 * <p>
 * <p>
 * 或者
 * <p>
 * BottomSheetUtils.setupViewPager(viewPager);
 */
public final class BottomSheetUtils {

    /**
     * Starts with the view itself and climbs through parents. It returns the first view carrying
     * the behavior, or null once a parent is not a View.
     */
    private static View findBottomSheetParent(View view) {
        View currentView = view;
        while (currentView != null) {
            ViewGroup.LayoutParams params = currentView.getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams &&
                    ((CoordinatorLayout.LayoutParams) params).getBehavior()
                            instanceof ViewPagerBottomSheetBehavior) {
                break;
            }

            ViewParent parent = currentView.getParent();
            currentView = (parent instanceof View
                    ? (View) parent : null);
        }
        return currentView;
    }


    public static void setupViewPager(ViewPager viewPager) {
        View bottomSheet = findBottomSheetParent(viewPager);
        if (bottomSheet != null) {
            viewPager.addOnPageChangeListener(new BottomSheetViewPagerListener(viewPager, bottomSheet));
        }
    }

    private static class BottomSheetViewPagerListener extends ViewPager.SimpleOnPageChangeListener {

        private final ViewPagerBottomSheetBehavior<View> behavior;
        private final ViewPager viewPager;

        private BottomSheetViewPagerListener(ViewPager viewPager, View bottomSheet) {
            this.viewPager = viewPager;
            behavior = ViewPagerBottomSheetBehavior.from(bottomSheet);
        }

        @Override
        public void onPageSelected(int position) {
            // Posted to the view's queue so it runs after this selection callback returns, not
            // inside it.
            viewPager.post(behavior::invalidateScrollingChild);
        }
    }
}
