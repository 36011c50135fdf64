/*
 * Binds layout_tick_deal_land, whose root is itself a StallAndTickLandLayout, so bind needs no
 * child lookups. The binding exposes that one view twice: privately through getRoot and publicly
 * as tickDealLandLayout. Both inflate overloads end in bind, which only checks for null and casts.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.land.StallAndTickLandLayout;

public final class LayoutTickDealLandBinding implements ViewBinding {
    @NonNull
    private final StallAndTickLandLayout rootView;

    /**
     * Same object as rootView; it is public so callers can reach the layout without going through
     * getRoot.
     */
    @NonNull
    public final StallAndTickLandLayout tickDealLandLayout;

    private LayoutTickDealLandBinding(@NonNull StallAndTickLandLayout rootView,
                                      @NonNull StallAndTickLandLayout tickDealLandLayout) {
        this.rootView = rootView;
        this.tickDealLandLayout = tickDealLandLayout;
    }

    @Override
    @NonNull
    public StallAndTickLandLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTickDealLandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTickDealLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added by addView below rather than by the inflater, so it is attached at
        // most once.
        View root = inflater.inflate(R.layout.layout_tick_deal_land, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTickDealLandBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException carrying the name rootView, because
        // casting null would pass without error and store nulls in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type fails here with ClassCastException.
        StallAndTickLandLayout rootView2 = (StallAndTickLandLayout) rootView;


        return new LayoutTickDealLandBinding((StallAndTickLandLayout) rootView, rootView2);
    }
}
