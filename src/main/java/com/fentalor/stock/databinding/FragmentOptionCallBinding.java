/*
 * Gives typed references to five ID'd views of the fragment_option_call layout, whose root is a
 * ConstraintLayout: a StateLayout, three TextViews and a RecyclerView. Both inflate methods end in
 * bind, which checks the IDs in a fixed order and throws NullPointerException naming the first one
 * missing. Only when all are found does the private constructor store them.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;

public final class FragmentOptionCallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final StateLayout optionChainState;
    @NonNull
    public final TextView optionLimit;
    @NonNull
    public final TextView optionLimitTitle;
    @NonNull
    public final TextView optionStrikePrice;
    /**
     * Bound to the rv_option ID rather than one named after the field.
     */
    @NonNull
    public final RecyclerView optionList;

    private FragmentOptionCallBinding(@NonNull ConstraintLayout rootView,
            @NonNull StateLayout optionChainState, @NonNull TextView optionLimit,
            @NonNull TextView optionLimitTitle, @NonNull TextView optionStrikePrice,
            @NonNull RecyclerView optionList) {
        this.rootView = rootView;
        this.optionChainState = optionChainState;
        this.optionLimit = optionLimit;
        this.optionLimitTitle = optionLimitTitle;
        this.optionStrikePrice = optionStrikePrice;
        this.optionList = optionList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOptionCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOptionCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so the inflater returns the layout root instead of parent; bind
        // depends on that root for its lookups and its ConstraintLayout cast.
        View root = inflater.inflate(R.layout.fragment_option_call, parent, false);
        // attachToParent true requires a non-null parent, and the root is added before bind runs,
        // so it stays attached even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOptionCallBinding bind(@NonNull View rootView) {
        TextView optionLimit;
        TextView optionLimitTitle;
        TextView optionStrikePrice;
        RecyclerView optionList;
        // Each later test assigns id before its lookup, so when the || chain stops at a null, id
        // names that missing view; if only option_limit_title is missing, for example, the message
        // names option_limit_title.
        int id = R.id.option_chain_state;
        StateLayout optionChainState = (StateLayout) ViewBindings.findChildViewById(rootView, id);
        if (optionChainState == null || (optionLimit = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.option_limit))) == null || (optionLimitTitle = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.option_limit_title))) == null || (optionStrikePrice = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.option_strike_price))) == null || (optionList = (RecyclerView) ViewBindings.findChildViewById(rootView, (id = R.id.rv_option))) == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // A root that is not a ConstraintLayout fails here with ClassCastException, and only after
        // all five IDs were found.
        return new FragmentOptionCallBinding((ConstraintLayout) rootView, optionChainState, optionLimit, optionLimitTitle, optionStrikePrice, optionList);
    }
}
