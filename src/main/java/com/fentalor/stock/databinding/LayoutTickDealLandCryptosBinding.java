/*
 * Binds layout_tick_deal_land_cryptos, whose root is the StallAndTickLandLayout from the cryptos
 * package, a different type from the one in stockquote.land. No children are looked up. The root
 * is stored both as the private rootView and as the public tickDealLandLayout, and both inflate
 * overloads end in bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.StallAndTickLandLayout;

public final class LayoutTickDealLandCryptosBinding implements ViewBinding {
    @NonNull
    private final StallAndTickLandLayout rootView;

    /**
     * Same object as rootView; it is public so callers can reach the layout without getRoot.
     */
    @NonNull
    public final StallAndTickLandLayout tickDealLandLayout;

    private LayoutTickDealLandCryptosBinding(@NonNull StallAndTickLandLayout rootView,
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
    public static LayoutTickDealLandCryptosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTickDealLandCryptosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; attaching happens through addView below, and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_tick_deal_land_cryptos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTickDealLandCryptosBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException naming rootView, because casting null
        // would succeed and leave both fields null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root must be the cryptos StallAndTickLandLayout; the stockquote.land class of the
        // same simple name fails this cast with ClassCastException.
        StallAndTickLandLayout rootView2 = (StallAndTickLandLayout) rootView;


        return new LayoutTickDealLandCryptosBinding((StallAndTickLandLayout) rootView, rootView2);
    }
}
