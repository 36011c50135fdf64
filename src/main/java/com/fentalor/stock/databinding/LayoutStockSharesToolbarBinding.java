/*
 * Binds the shares toolbar layout, a ConstraintLayout root holding eight required children, two of
 * which are included layouts wrapped in their own MarketPlateItem2Binding. inflate builds the view
 * tree and passes it to bind, which looks up every child by id and throws with the name of the
 * first one missing. Callers then reach the views through the final fields instead of repeating
 * findViewById.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.capital.CapitalFlowLayout;

public final class LayoutStockSharesToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout aShares;
    @NonNull
    public final CapitalFlowLayout capitalFlow;
    @NonNull
    public final MarketPlateItem2Binding hShares;
    @NonNull
    public final MarketPlateItem2Binding sShares;
    @NonNull
    public final TextView plateItemName;
    @NonNull
    public final TextView plateItemPrice;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView titleTv;

    private LayoutStockSharesToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout aShares, @NonNull CapitalFlowLayout capitalFlow, @NonNull MarketPlateItem2Binding hShares, @NonNull MarketPlateItem2Binding sShares, @NonNull TextView plateItemName, @NonNull TextView plateItemPrice, @NonNull TextView timeTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.aShares = aShares;
        this.capitalFlow = capitalFlow;
        this.hShares = hShares;
        this.sShares = sShares;
        this.plateItemName = plateItemName;
        this.plateItemPrice = plateItemPrice;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStockSharesToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStockSharesToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root its layout params without attaching it; with
        // attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.layout_stock_shares_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStockSharesToolbarBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; a failed lookup breaks out with id still set,
        // and the code after the block turns it into a resource name for the error.
        int id;
        // Every lookup breaks out of this labelled block on null, so reaching the return means all
        // eight views were found; the String local below reuses the label's name without clashing,
        // because Java keeps labels in their own namespace.
        missingId: {
            id = R.id.layout_a_shares;
            ConstraintLayout aShares = ViewBindings.findChildViewById(rootView, id);
            if (aShares == null) {
                break missingId;
            }

            id = R.id.layout_capital_flow;
            CapitalFlowLayout capitalFlow = ViewBindings.findChildViewById(rootView, id);
            if (capitalFlow == null) {
                break missingId;
            }

            id = R.id.layout_h_shares;
            View hShares = ViewBindings.findChildViewById(rootView, id);
            if (hShares == null) {
                break missingId;
            }
            // The included layout is wrapped as soon as its root is found, before the next lookup
            // runs.
            MarketPlateItem2Binding binding_hShares = MarketPlateItem2Binding.bind(hShares);

            id = R.id.layout_s_shares;
            View sShares = ViewBindings.findChildViewById(rootView, id);
            if (sShares == null) {
                break missingId;
            }
            MarketPlateItem2Binding binding_sShares = MarketPlateItem2Binding.bind(sShares);

            id = R.id.plate_item_name_tv;
            TextView plateItemName = ViewBindings.findChildViewById(rootView, id);
            if (plateItemName == null) {
                break missingId;
            }

            id = R.id.plate_item_price_tv;
            TextView plateItemPrice = ViewBindings.findChildViewById(rootView, id);
            if (plateItemPrice == null) {
                break missingId;
            }

            id = R.id.time_tv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new LayoutStockSharesToolbarBinding((ConstraintLayout) rootView, aShares, capitalFlow,
                    binding_hShares, binding_sShares, plateItemName, plateItemPrice, timeTv, titleTv);
        }
        // For example, if layout_capital_flow is absent, id still holds R.id.layout_capital_flow
        // and the message ends with that id's resource name; lookups run in a fixed order, so only
        // the first missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
