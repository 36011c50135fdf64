/*
 * Gives typed access to the views of the daily margin stock search layout, so callers read fields
 * instead of looking views up each time. There are two ways in: inflate creates the tree from
 * R.layout.activity_daily_margin_stock_search and passes its root to bind, and bind alone wraps a
 * tree the caller already has. bind looks up eleven children by id in a fixed order. It builds an
 * instance only when all of them are found, so a binding never holds a null field; otherwise it
 * throws.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class ActivityDailyMarginStockSearchBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot. bind casts the passed view to
     * ConstraintLayout, so if the layout's root element changes type, that cast throws
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView searchCancelTv;
    @NonNull
    public final ImageView searchClearIv;
    @NonNull
    public final LinearLayout searchContentLayout;
    @NonNull
    public final EditText searchKeyEt;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final RecyclerView searchRecyclerView;
    @NonNull
    public final FrameLayout searchResultLayout;
    @NonNull
    public final YxSlidingTabLayout slidingLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so instances come only from bind, after each argument has been checked against
     * null. It only stores references and does no lookups of its own.
     */
    private ActivityDailyMarginStockSearchBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView, @NonNull TextView searchCancelTv, @NonNull ImageView searchClearIv, @NonNull LinearLayout searchContentLayout, @NonNull EditText searchKeyEt, @NonNull LinearLayout searchLayout, @NonNull RecyclerView searchRecyclerView, @NonNull FrameLayout searchResultLayout, @NonNull YxSlidingTabLayout slidingLayout, @NonNull TitleBar titleBar, @NonNull ViewPager viewPager) {
        this.rootLayout = rootView;
        this.dividerView = dividerView;
        this.searchCancelTv = searchCancelTv;
        this.searchClearIv = searchClearIv;
        this.searchContentLayout = searchContentLayout;
        this.searchKeyEt = searchKeyEt;
        this.searchLayout = searchLayout;
        this.searchRecyclerView = searchRecyclerView;
        this.searchResultLayout = searchResultLayout;
        this.slidingLayout = slidingLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates with no parent, so layout_ attributes on the root element are not turned into
     * LayoutParams and nothing is attached. The caller must place getRoot() in the window or in a
     * container.
     */
    @NonNull
    public static ActivityDailyMarginStockSearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityDailyMarginStockSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed with attachToRoot false. The inflater can then build LayoutParams
        // for the root from the parent's type, yet it returns the inflated root itself rather than
        // the parent, and bind has to receive that root. Attaching happens as a separate step
        // below.
        View inflate = layoutInflater.inflate(R.layout.activity_daily_margin_stock_search, viewGroup, false);
        // Requires a non-null viewGroup whenever attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityDailyMarginStockSearchBinding bind(@NonNull View view) {
        // id is updated before each lookup. When a check fails, control falls through every nested
        // if, and the throw below reports the first view that was missing. For example, with
        // divider_view present and search_cancel_tv absent, id is R.id.search_cancel_tv at the
        // throw, and the later ids are never searched.
        int id = R.id.divider_view;
        View dividerView = ViewBindings.findChildViewById(view, id);
        if (dividerView != null) {
            id = R.id.search_cancel_tv;
            // Each cast assumes the layout gives this id the declared class. A view of another
            // class throws ClassCastException here, not the NullPointerException below.
            TextView searchCancelTv = (TextView) ViewBindings.findChildViewById(view, id);
            if (searchCancelTv != null) {
                id = R.id.search_clear_iv;
                ImageView searchClearIv = (ImageView) ViewBindings.findChildViewById(view, id);
                if (searchClearIv != null) {
                    id = R.id.search_content_layout;
                    LinearLayout searchContentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (searchContentLayout != null) {
                        id = R.id.search_key_et;
                        EditText searchKeyEt = (EditText) ViewBindings.findChildViewById(view, id);
                        if (searchKeyEt != null) {
                            id = R.id.search_layout;
                            LinearLayout searchLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (searchLayout != null) {
                                id = R.id.search_recycler_view;
                                RecyclerView searchRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                if (searchRecyclerView != null) {
                                    id = R.id.search_result_layout;
                                    FrameLayout searchResultLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                    if (searchResultLayout != null) {
                                        id = R.id.sliding_layout;
                                        YxSlidingTabLayout slidingLayout = (YxSlidingTabLayout) ViewBindings.findChildViewById(view, id);
                                        if (slidingLayout != null) {
                                            id = R.id.title_bar;
                                            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, id);
                                            if (titleBar != null) {
                                                id = R.id.view_pager;
                                                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
                                                if (viewPager != null) {
                                                    // Reached only once all eleven lookups have returned
                                                    // non-null views.
                                                    return new ActivityDailyMarginStockSearchBinding((ConstraintLayout) view, dividerView, searchCancelTv, searchClearIv, searchContentLayout, searchKeyEt, searchLayout, searchRecyclerView, searchResultLayout, slidingLayout, titleBar, viewPager);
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
        // getResourceName turns the int id into its package:type/name form, so the message names
        // the missing view in readable form instead of as a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
