/*
 * Binds the market overview layout, whose ConstraintLayout root holds a market label, a
 * PercentBar, and rise and fall texts. inflate builds the views and defers to bind. bind finds
 * each child by id in a fixed order and returns a holder of all four, or throws a
 * NullPointerException naming the first id that is absent.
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
import com.fentalor.stock.module.quote.view.PercentBar;

public final class MarketOverviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView marketTv;
    @NonNull
    public final PercentBar percentBar;
    @NonNull
    public final TextView tvFall;
    @NonNull
    public final TextView tvRise;
    private MarketOverviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView marketTv, @NonNull PercentBar percentBar, @NonNull TextView tvFall, @NonNull TextView tvRise) {
        this.rootView = rootView;
        this.marketTv = marketTv;
        this.percentBar = percentBar;
        this.tvFall = tvFall;
        this.tvRise = tvRise;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketOverviewBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the next lines attach the root, and they need
        // parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.market_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout attributes of the XML root are not applied until a container
        // later gives the view its own params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketOverviewBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // Lookups run market_tv, percent_bar, tv_fall, tv_rise, so if both percent_bar and tv_rise
        // are absent only percent_bar is reported; the label and the later String share a name,
        // which Java allows because labels have a separate namespace.
        missingId: {
            id = R.id.market_tv;
            TextView marketTv = ViewBindings.findChildViewById(rootView, id);
            if (marketTv == null) {
                break missingId;
            }

            id = R.id.percent_bar;
            // findChildViewById is generic, so the cast happens at this assignment; an id that
            // belongs to a different widget class throws ClassCastException, not the missing-view
            // error.
            PercentBar percentBar = ViewBindings.findChildViewById(rootView, id);
            if (percentBar == null) {
                break missingId;
            }

            id = R.id.tv_fall;
            TextView tvFall = ViewBindings.findChildViewById(rootView, id);
            if (tvFall == null) {
                break missingId;
            }

            id = R.id.tv_rise;
            TextView tvRise = ViewBindings.findChildViewById(rootView, id);
            if (tvRise == null) {
                break missingId;
            }

            // This cast requires the top element of the layout to be a ConstraintLayout.
            return new MarketOverviewBinding((ConstraintLayout) rootView, marketTv, percentBar,
                    tvFall, tvRise);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
