/*
 * Binds the layout_pop_account_type layout, exposing its LinearLayout root plus eight required
 * descendants: two LinearLayout containers and six TextViews. Inflation creates the tree and
 * passes the root to bind, which looks the children up one at a time and builds the binding only
 * when all of them are present. The object stores view references only.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * The private constructor and final fields fix each binding to one view tree; binding a different
 * tree needs a new call to bind.
 */
public final class LayoutPopAccountTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout containLayout;
    @NonNull
    public final TextView filterAll;
    @NonNull
    public final TextView filterDailyMargin;
    @NonNull
    public final TextView filterShortSell;
    @NonNull
    public final TextView filterUsOption;
    @NonNull
    public final LinearLayout statusContainerLayout;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvDismiss;

    /**
     * Parameter order matches bind's lookup order; four adjacent filter parameters and the last
     * two share the TextView type, and two others share LinearLayout, so swapped arguments still
     * compile.
     */
    private LayoutPopAccountTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containLayout,
            @NonNull TextView filterAll, @NonNull TextView filterDailyMargin, @NonNull TextView filterShortSell,
            @NonNull TextView filterUsOption, @NonNull LinearLayout statusContainerLayout,
            @NonNull TextView tvConfirm, @NonNull TextView tvDismiss) {
        this.rootView = rootView;
        this.containLayout = containLayout;
        this.filterAll = filterAll;
        this.filterDailyMargin = filterDailyMargin;
        this.filterShortSell = filterShortSell;
        this.filterUsOption = filterUsOption;
        this.statusContainerLayout = statusContainerLayout;
        this.tvConfirm = tvConfirm;
        this.tvDismiss = tvDismiss;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPopAccountTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPopAccountTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation lets parent provide layout parameters; attachment, if requested,
        // happens through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_pop_account_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPopAccountTypeBinding bind(@NonNull View rootView) {
        // Lookups run contain_layout, filter_all, filter_daily_margin, filter_short_sell,
        // filter_us_option, status_container_layout, tv_confirm, tv_dismiss; id is updated before
        // each one, so a failure leaves it naming the view that was not found.
        int id;
        missingId:
        {
            // containLayout and statusContainerLayout are found by ID below the root like any
            // other child; neither is the root itself, which is reached only through getRoot.
            id = R.id.contain_layout;
            @Nullable
            LinearLayout containLayout = ViewBindings.findChildViewById(rootView, id);
            if (containLayout != null) {
                id = R.id.filter_all;
                @Nullable
                TextView filterAll = ViewBindings.findChildViewById(rootView, id);
                if (filterAll != null) {
                    id = R.id.filter_daily_margin;
                    @Nullable
                    TextView filterDailyMargin = ViewBindings.findChildViewById(rootView, id);
                    if (filterDailyMargin != null) {
                        id = R.id.filter_short_sell;
                        @Nullable
                        TextView filterShortSell = ViewBindings.findChildViewById(rootView, id);
                        if (filterShortSell != null) {
                            id = R.id.filter_us_option;
                            @Nullable
                            TextView filterUsOption = ViewBindings.findChildViewById(rootView, id);
                            if (filterUsOption != null) {
                                id = R.id.status_container_layout;
                                @Nullable
                                LinearLayout statusContainerLayout = ViewBindings.findChildViewById(rootView, id);
                                if (statusContainerLayout != null) {
                                    id = R.id.tv_confirm;
                                    @Nullable
                                    TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
                                    if (tvConfirm != null) {
                                        id = R.id.tv_dismiss;
                                        @Nullable
                                        TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
                                        if (tvDismiss != null) {
                                            // The cast to LinearLayout is done only after all
                                            // eight children are found, so a root of another type
                                            // throws ClassCastException even when every child
                                            // exists.
                                            return new LayoutPopAccountTypeBinding((LinearLayout) rootView, containLayout,
                                                    filterAll, filterDailyMargin, filterShortSell, filterUsOption,
                                                    statusContainerLayout, tvConfirm, tvDismiss);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing view is reported: if filter_short_sell and tv_dismiss were both
        // absent, id would be R.id.filter_short_sell, since the chain stops there.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
