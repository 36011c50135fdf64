/*
 * Binds the fragment_stock_detail_cryptos layout to typed fields, using the same view IDs and
 * field set as the stock detail binding; only the inflated layout resource differs. Its root is a
 * SmartRefreshLayout that serves as both rootView and refreshLayout. bind checks five descendants
 * in order: divider_stock, powered_divider, powered_tv, stock_tab_layout and stock_view_pager. It
 * throws on the first absent one, so a returned instance has every field set.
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

public final class FragmentStockDetailCryptosBinding implements ViewBinding {
    public final View dividerStock;
    public final View poweredDivider;
    public final TextView poweredText;
    public final SmartRefreshLayout refreshLayout;
    /**
     * Refers to the same object as refreshLayout.
     */
    private final SmartRefreshLayout rootView;
    public final TabLayout tabLayout;
    public final NoSmoothViewPager viewPager;

    private FragmentStockDetailCryptosBinding(@NonNull SmartRefreshLayout rootView, @NonNull View dividerStock, @NonNull View poweredDivider, @NonNull TextView poweredText, @NonNull SmartRefreshLayout refreshLayout, @NonNull TabLayout tabLayout, @NonNull NoSmoothViewPager viewPager) {
        this.rootView = rootView;
        this.dividerStock = dividerStock;
        this.poweredDivider = poweredDivider;
        this.poweredText = poweredText;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentStockDetailCryptosBinding bind(@NonNull View view) {
        // The lookup order fixes which ID the error reports. For example, if both powered_tv and
        // stock_view_pager are absent, i holds powered_tv when the throw is reached.
        int i = R.id.divider_stock;
        View dividerStockView = ViewBindings.findChildViewById(view, i);
        if (dividerStockView != null) {
            i = R.id.powered_divider;
            View poweredDividerView = ViewBindings.findChildViewById(view, i);
            if (poweredDividerView != null) {
                i = R.id.powered_tv;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    // The root is not searched for; bind treats the passed view as the
                    // SmartRefreshLayout root and casts it directly.
                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) view;
                    i = R.id.stock_tab_layout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, i);
                    if (tabLayout != null) {
                        i = R.id.stock_view_pager;
                        NoSmoothViewPager noSmoothViewPager = (NoSmoothViewPager) ViewBindings.findChildViewById(view, i);
                        if (noSmoothViewPager != null) {
                            return new FragmentStockDetailCryptosBinding(smartRefreshLayout, dividerStockView, poweredDividerView, textView, smartRefreshLayout, tabLayout, noSmoothViewPager);
                        }
                    }
                }
            }
        }
        // Resolves the failing ID in i to its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentStockDetailCryptosBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Creates an unattached view; use the three-argument overload with a parent to get layout
        // parameters from it.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public SmartRefreshLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentStockDetailCryptosBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated against viewGroup for layout parameters but not attached, so bind receives the
        // layout root. Attachment, when z is true, happens through addView.
        View inflate = layoutInflater.inflate(R.layout.fragment_stock_detail_cryptos, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
