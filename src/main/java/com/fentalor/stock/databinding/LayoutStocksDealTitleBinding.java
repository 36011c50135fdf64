/*
 * Holds typed references to the root and eight child views of the layout_stocks_deal_title layout,
 * so callers can reach them without repeated id lookups. A binding comes either from inflate,
 * which builds the layout and passes its root to bind, or from bind called directly on a root view
 * that already exists. bind resolves every child once, in a fixed order, and throws an exception
 * naming the first id it cannot find. A returned binding therefore never holds a null field, and
 * the private constructor is the only place the final fields are set.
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

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.DealLandTitleContainer;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;

/**
 * The binding keeps no state beyond the view references captured in bind, so calling bind again on
 * the same root yields an equivalent holder.
 */
public final class LayoutStocksDealTitleBinding implements ViewBinding {

    @NonNull
    public final TextView buySortText;

    @NonNull
    public final TextView neutralSortText;

    @NonNull
    public final TextView priceSortText;

    @NonNull
    public final TextView proportionSortText;

    @NonNull
    public final TextView sellSortText;

    /**
     * Kept private and exposed through getRoot, whose return type is narrowed from View to
     * HVScrollLayout so callers need no cast.
     */
    @NonNull
    private final HVScrollLayout rootLayout;

    @NonNull
    public final DealLandTitleContainer titleContainer;

    @NonNull
    public final HVScrolllView titleScrollView;

    @NonNull
    public final TextView volumeSortText;

    /**
     * Arguments arrive in the order bind looks the ids up, not in field declaration order; six
     * parameters share the TextView type, so swapping two would still compile but would bind the
     * wrong views.
     */
    private LayoutStocksDealTitleBinding(@NonNull HVScrollLayout hvScrollLayout, @NonNull DealLandTitleContainer dealLandTitleContainer, @NonNull HVScrolllView hVScrolllView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
        this.rootLayout = hvScrollLayout;
        this.titleContainer = dealLandTitleContainer;
        this.titleScrollView = hVScrolllView;
        this.buySortText = textView;
        this.neutralSortText = textView2;
        this.priceSortText = textView3;
        this.proportionSortText = textView4;
        this.sellSortText = textView5;
        this.volumeSortText = textView6;
    }

    @NonNull
    public static LayoutStocksDealTitleBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a lookup returns null the throw at the end
        // reports exactly that id; for example, if tv_price_sort is absent the message names it
        // and the proportion, sell and volume lookups never run.
        int id = R.id.deal_title_container;
        // findChildViewById searches the descendants of view rather than view itself; the cast
        // throws ClassCastException if the view carrying this id has another class.
        DealLandTitleContainer dealLandTitleContainer = (DealLandTitleContainer) ViewBindings.findChildViewById(view, id);
        if (dealLandTitleContainer != null) {
            id = R.id.hvs_title_scrollview;
            HVScrolllView hVScrolllView = (HVScrolllView) ViewBindings.findChildViewById(view, id);
            if (hVScrolllView != null) {
                id = R.id.tv_buy_sort;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.tv_neutral_sort;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.tv_price_sort;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            id = R.id.tv_proportion_sort;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView4 != null) {
                                id = R.id.tv_sell_sort;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView5 != null) {
                                    id = R.id.tv_volume_sort;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView6 != null) {
                                        // Casting the root means bind accepts only an
                                        // HVScrollLayout root; any other root class fails here,
                                        // after every child lookup has already succeeded.
                                        return new LayoutStocksDealTitleBinding((HVScrollLayout) view, dealLandTitleContainer, hVScrolllView, textView, textView2, textView3, textView4, textView5, textView6);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last id tried into
        // its full resource name, so the message is readable rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutStocksDealTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflater cannot build layout params for the root from a parent, so
        // the caller must supply them when the view is added somewhere.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public HVScrollLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LayoutStocksDealTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed so the inflater can create layout params for the root, but
        // attaching is left false because inflating with attach set returns the parent rather than
        // the layout root that bind needs.
        View inflate = layoutInflater.inflate(R.layout.layout_stocks_deal_title, viewGroup, false);
        if (attachToParent) {
            // If attachToParent is true while viewGroup is null, this throws NullPointerException
            // before bind runs.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
