/*
 * Binds the fragment_trend_signal layout, a LinearLayout root holding a RecyclerView and a
 * TrendSignalLayout, to an object with those two views as fields. inflate builds the tree and bind
 * looks up both by id, throwing NullPointerException if either is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.TrendSignalLayout;

public final class FragmentTrendSignalBinding implements ViewBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TrendSignalLayout trendSignalView;

    private FragmentTrendSignalBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TrendSignalLayout trendSignalView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.trendSignalView = trendSignalView;
    }

    @NonNull
    public static FragmentTrendSignalBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order, and id tracks the current one. If recycler_view is
        // missing, the message names recycler_view even when v_trend_signal is also absent.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.v_trend_signal;
            TrendSignalLayout trendSignalLayout = (TrendSignalLayout) ViewBindings.findChildViewById(rootView, id);
            if (trendSignalLayout != null) {
                // Reached only when both views were found. The root is cast to LinearLayout here,
                // so a differently rooted layout throws ClassCastException.
                return new FragmentTrendSignalBinding((LinearLayout) rootView, recyclerView, trendSignalLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentTrendSignalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, and adds the view to parent by hand only when asked; parent must then
        // be non-null.
        View inflate = inflater.inflate(R.layout.fragment_trend_signal, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentTrendSignalBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no LayoutParams from a container.
        return inflate(inflater, null, false);
    }
}
