/*
 * Binds layout_tick_deal_port, whose root is itself a StallAndTickPortLayout, so bind performs no
 * child lookups. The same view is kept as the private rootView returned by getRoot and as the
 * public tickDealPortLayout. Both inflate overloads end in bind, which checks for null and casts.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.land.StallAndTickPortLayout;

public final class LayoutTickDealPortBinding implements ViewBinding {
    @NonNull
    private final StallAndTickPortLayout rootView;

    /**
     * Same object as rootView; it is public so callers can reach the layout without getRoot.
     */
    @NonNull
    public final StallAndTickPortLayout tickDealPortLayout;

    private LayoutTickDealPortBinding(@NonNull StallAndTickPortLayout rootView,
                                      @NonNull StallAndTickPortLayout tickDealPortLayout) {
        this.rootView = rootView;
        this.tickDealPortLayout = tickDealPortLayout;
    }

    @Override
    @NonNull
    public StallAndTickPortLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTickDealPortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTickDealPortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; the addView below does it, and it throws when
        // attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.layout_tick_deal_port, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTickDealPortBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException naming rootView, because casting null
        // would succeed and store nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any type other than StallAndTickPortLayout fails here with ClassCastException.
        StallAndTickPortLayout rootView2 = (StallAndTickPortLayout) rootView;


        return new LayoutTickDealPortBinding((StallAndTickPortLayout) rootView, rootView2);
    }
}
