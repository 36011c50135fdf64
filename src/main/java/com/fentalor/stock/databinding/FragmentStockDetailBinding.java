/*
 * Binds the fragment_stock_detail layout, whose root is itself a SmartRefreshLayout, to typed
 * fields for two divider views, a text view, a tab layout and a NoSmoothViewPager. inflate
 * delegates to bind, which looks up five required descendants in order and throws naming the first
 * one that is absent. The root view fills both rootView and refreshLayout, so getRoot and the
 * public refreshLayout field point at one object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.views.NoSmoothViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentStockDetailBinding implements ViewBinding {
    public final View dividerStock;
    public final View poweredDivider;
    public final TextView poweredText;
    public final SmartRefreshLayout refreshLayout;
    /**
     * Same instance as refreshLayout; it is kept separately so getRoot can return the
     * SmartRefreshLayout type.
     */
    private final SmartRefreshLayout rootView;
    public final TabLayout tabLayout;
    public final NoSmoothViewPager viewPager;

    private FragmentStockDetailBinding(@NonNull SmartRefreshLayout rootView, @NonNull View dividerStock, @NonNull View poweredDivider, @NonNull TextView poweredText, @NonNull SmartRefreshLayout refreshLayout, @NonNull TabLayout tabLayout, @NonNull NoSmoothViewPager viewPager) {
        this.rootView = rootView;
        this.dividerStock = dividerStock;
        this.poweredDivider = poweredDivider;
        this.poweredText = poweredText;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentStockDetailBinding bind(@NonNull View view) {
        // Each ID is stored in i before its lookup so the exception can name the view that was not
        // found.
        int i = R.id.divider_stock;
        View dividerStockView = ViewBindings.findChildViewById(view, i);
        if (dividerStockView != null) {
            i = R.id.powered_divider;
            View poweredDividerView = ViewBindings.findChildViewById(view, i);
            if (poweredDividerView != null) {
                i = R.id.powered_tv;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    // The root is cast only after the first three lookups succeed. If the root is
                    // not a SmartRefreshLayout this throws ClassCastException; if an earlier
                    // lookup failed, this line is never reached.
                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) view;
                    i = R.id.stock_tab_layout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, i);
                    if (tabLayout != null) {
                        i = R.id.stock_view_pager;
                        NoSmoothViewPager noSmoothViewPager = (NoSmoothViewPager) ViewBindings.findChildViewById(view, i);
                        if (noSmoothViewPager != null) {
                            // smartRefreshLayout is passed twice, filling both rootView and
                            // refreshLayout.
                            return new FragmentStockDetailBinding(smartRefreshLayout, dividerStockView, poweredDividerView, textView, smartRefreshLayout, tabLayout, noSmoothViewPager);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentStockDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public SmartRefreshLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentStockDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing false for attachToRoot makes inflate return the layout root. When z is true the
        // view is added to viewGroup afterwards, so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_stock_detail, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
