/*
 * Binds the warrant type selection panel: four ItemWarrantTypeView entries (bear, bull, call,
 * put), two ItemWarrantTrendView entries (up, down), a GapLayout and a tips label, all under a
 * ConstraintLayout root. bind looks up eight children in a fixed order and builds the binding only
 * when all exist, otherwise throwing with the first missing id. The inflate overloads produce a
 * detached or attached root and then delegate to bind.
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
import com.fentalor.stock.module.quote.market.view.GapLayout;
import com.fentalor.stock.module.quote.warrant.view.ItemWarrantTrendView;
import com.fentalor.stock.module.quote.warrant.view.ItemWarrantTypeView;

public final class LayoutWarrantTypesSelectedBinding implements ViewBinding {

    @NonNull
    public final TextView cbAdTipsTv;

    @NonNull
    public final GapLayout gapFundIn;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ItemWarrantTrendView trendDown;

    @NonNull
    public final ItemWarrantTrendView trendUp;

    @NonNull
    public final ItemWarrantTypeView typeBear;

    @NonNull
    public final ItemWarrantTypeView typeBull;

    @NonNull
    public final ItemWarrantTypeView typeCall;

    @NonNull
    public final ItemWarrantTypeView typePut;

    /**
     * Private, so bind is the only caller and every argument has been checked for null before it
     * arrives.
     */
    private LayoutWarrantTypesSelectedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cbAdTipsTv, @NonNull GapLayout gapFundIn, @NonNull ItemWarrantTrendView trendDown, @NonNull ItemWarrantTrendView trendUp, @NonNull ItemWarrantTypeView typeBear, @NonNull ItemWarrantTypeView typeBull, @NonNull ItemWarrantTypeView typeCall, @NonNull ItemWarrantTypeView typePut) {
        this.rootView = rootView;
        this.cbAdTipsTv = cbAdTipsTv;
        this.gapFundIn = gapFundIn;
        this.trendDown = trendDown;
        this.trendUp = trendUp;
        this.typeBear = typeBear;
        this.typeBull = typeBull;
        this.typeCall = typeCall;
        this.typePut = typePut;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutWarrantTypesSelectedBinding bind(@NonNull View rootView) {
        // Lookup order is cb_ad_tips_tv, gap_fund_in, trend_down, trend_up, then the four type
        // ids; if trend_up and type_put are both missing, three lookups succeed, the fourth fails,
        // and the message names trend_up.
        int id2 = R.id.cb_ad_tips_tv;
        TextView cbAdTipsTv = (TextView) ViewBindings.findChildViewById(rootView, id2);
        if (cbAdTipsTv != null) {
            id2 = R.id.gap_fund_in;
            GapLayout gapFundIn = (GapLayout) ViewBindings.findChildViewById(rootView, id2);
            if (gapFundIn != null) {
                id2 = R.id.trend_down;
                ItemWarrantTrendView trendDown = (ItemWarrantTrendView) ViewBindings.findChildViewById(rootView, id2);
                if (trendDown != null) {
                    id2 = R.id.trend_up;
                    ItemWarrantTrendView trendUp = (ItemWarrantTrendView) ViewBindings.findChildViewById(rootView, id2);
                    if (trendUp != null) {
                        id2 = R.id.type_bear;
                        ItemWarrantTypeView typeBear = (ItemWarrantTypeView) ViewBindings.findChildViewById(rootView, id2);
                        if (typeBear != null) {
                            id2 = R.id.type_bull;
                            ItemWarrantTypeView typeBull = (ItemWarrantTypeView) ViewBindings.findChildViewById(rootView, id2);
                            if (typeBull != null) {
                                id2 = R.id.type_call;
                                ItemWarrantTypeView typeCall = (ItemWarrantTypeView) ViewBindings.findChildViewById(rootView, id2);
                                if (typeCall != null) {
                                    id2 = R.id.type_put;
                                    ItemWarrantTypeView typePut = (ItemWarrantTypeView) ViewBindings.findChildViewById(rootView, id2);
                                    if (typePut != null) {
                                        // Casting the root to ConstraintLayout throws
                                        // ClassCastException if the layout's top view is another
                                        // type, even when all eight children were found.
                                        return new LayoutWarrantTypesSelectedBinding((ConstraintLayout) rootView, cbAdTipsTv, gapFundIn, trendDown, trendUp, typeBear, typeBull, typeCall, typePut);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, with id2 still set to that id.
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutWarrantTypesSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWarrantTypesSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the new panel rather than parent; parent only
        // supplies layout params, and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_warrant_types_selected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
