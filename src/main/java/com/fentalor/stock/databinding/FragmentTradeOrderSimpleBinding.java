/*
 * Wraps the view tree of the fragment_trade_order_simple layout in an object whose public final
 * fields hold its fourteen named parts, so callers reach them without repeated lookups. The static
 * inflate methods build the tree from the layout and pass its root to bind. bind resolves each
 * child by id, wraps the two included sub-layouts in their own binding types, and calls the
 * private constructor only after every lookup succeeds. The fields never change after
 * construction, and getRoot hands back the LinearLayout that the whole tree hangs from.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.views.ScrollViewPager;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class FragmentTradeOrderSimpleBinding implements ViewBinding {

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Resolved from R.id.layout_buy_sell. Several fields here have names that differ from their
     * ids (iv_cryptos_down, iv_search, layout_scroll, layout_stock, layout_trend,
     * layout_trade_order), so bind is the only place the id-to-field mapping can be read.
     */
    @NonNull
    public final LinearLayout buySellLayout;

    @NonNull
    public final ImageView cryptosDownIcon;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final NestedScrollView scrollLayout;

    @NonNull
    public final LinearLayout stockLayout;

    /**
     * Holds a binding object, not a View: bind finds the view with id layout_trend and passes it
     * to IncludeTradeStockTrendBinding.bind, so the included layout's own views are reached
     * through this field.
     */
    @NonNull
    public final IncludeTradeStockTrendBinding stockTrendLayout;

    @NonNull
    public final YxSlidingTabLayout tabLayout;

    /**
     * Built the same way as stockTrendLayout, from the view with id layout_trade_order.
     */
    @NonNull
    public final IncludeTradeOrderBinding tradeOrderLayout;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final TextView tvBuy;

    @NonNull
    public final TextView tvSearchStock;

    @NonNull
    public final TextView tvSell;

    @NonNull
    public final ScrollViewPager viewPager;

    /**
     * This is the view passed to bind, cast to LinearLayout. It is kept private and exposed only
     * through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The parameter order differs from the field declaration order; for example, buySellLayout
     * follows the two icons. bind passes its arguments by position, and several parameters share a
     * type (two ImageViews, two LinearLayouts, three TextViews). A reordering here that is not
     * matched in bind would still compile but would wire the wrong views.
     */
    private FragmentTradeOrderSimpleBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull ImageView cryptosDownIcon, @NonNull ImageView searchIcon, @NonNull LinearLayout buySellLayout, @NonNull NestedScrollView scrollLayout, @NonNull LinearLayout stockLayout, @NonNull IncludeTradeOrderBinding tradeOrderLayout, @NonNull IncludeTradeStockTrendBinding stockTrendLayout, @NonNull YxSlidingTabLayout tabLayout, @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvBuy, @NonNull TextView tvSearchStock, @NonNull TextView tvSell, @NonNull ScrollViewPager viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.cryptosDownIcon = cryptosDownIcon;
        this.searchIcon = searchIcon;
        this.buySellLayout = buySellLayout;
        this.scrollLayout = scrollLayout;
        this.stockLayout = stockLayout;
        this.tradeOrderLayout = tradeOrderLayout;
        this.stockTrendLayout = stockTrendLayout;
        this.tabLayout = tabLayout;
        this.toolbarLayout = toolbarLayout;
        this.tvBuy = tvBuy;
        this.tvSearchStock = tvSearchStock;
        this.tvSell = tvSell;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentTradeOrderSimpleBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so a null result falls through to the throw with
        // id still naming that view. For example, if iv_search is absent, id holds R.id.iv_search
        // and the exception message names that resource, even when later views are also missing.
        int id = R.id.app_bar;
        // findChildViewById searches the descendants of rootView. The cast relies on the layout
        // declaring this class; a different class raises ClassCastException instead of the
        // NullPointerException below.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            id = R.id.iv_cryptos_down;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.iv_search;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView2 != null) {
                    id = R.id.layout_buy_sell;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (linearLayout != null) {
                        id = R.id.layout_scroll;
                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                        if (nestedScrollView != null) {
                            id = R.id.layout_stock;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (linearLayout2 != null) {
                                id = R.id.layout_trade_order;
                                // The included layout is first fetched as a plain View, then
                                // wrapped by IncludeTradeOrderBinding.bind before any later id is
                                // checked.
                                View childViewById = ViewBindings.findChildViewById(rootView, id);
                                if (childViewById != null) {
                                    IncludeTradeOrderBinding bind = IncludeTradeOrderBinding.bind(childViewById);
                                    id = R.id.layout_trend;
                                    View childViewById2 = ViewBindings.findChildViewById(rootView, id);
                                    if (childViewById2 != null) {
                                        IncludeTradeStockTrendBinding bind2 = IncludeTradeStockTrendBinding.bind(childViewById2);
                                        id = R.id.tab_layout;
                                        YxSlidingTabLayout yxSlidingTabLayout = (YxSlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (yxSlidingTabLayout != null) {
                                            id = R.id.toolbar_layout;
                                            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (collapsingToolbarLayout != null) {
                                                id = R.id.tv_buy;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textView != null) {
                                                    id = R.id.tv_search_stock;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textView2 != null) {
                                                        id = R.id.tv_sell;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (textView3 != null) {
                                                            id = R.id.view_pager;
                                                            ScrollViewPager scrollViewPager = (ScrollViewPager) ViewBindings.findChildViewById(rootView, id);
                                                            if (scrollViewPager != null) {
                                                                // Reached only when all fourteen lookups returned
                                                                // non-null. rootView itself is cast to LinearLayout
                                                                // here, so a layout with a different root type fails
                                                                // at this cast.
                                                                return new FragmentTradeOrderSimpleBinding((LinearLayout) rootView, appBarLayout, imageView, imageView2, linearLayout, nestedScrollView, linearLayout2, bind, bind2, yxSlidingTabLayout, collapsingToolbarLayout, textView, textView2, textView3, scrollViewPager);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check in the chain ends here, and the message carries the resource
        // name of the id that was last assigned.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentTradeOrderSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attachment is requested, so the inflater
        // returns the layout's own root rather than parent. A non-null parent still lets the
        // inflater build LayoutParams that suit it.
        View inflate = inflater.inflate(R.layout.fragment_trade_order_simple, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because it is dereferenced
            // here. The view is added before binding.
            parent.addView(inflate);
        }
        // Binding runs after attachment, so if a required view is missing the exception is thrown
        // with the tree already added to parent.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentTradeOrderSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build LayoutParams for the root's
        // layout attributes. A caller that attaches the root later supplies those params itself.
        return inflate(inflater, null, false);
    }
}
