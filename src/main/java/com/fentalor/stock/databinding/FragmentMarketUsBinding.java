/*
 * Binds the US market layout: a SmartRefreshLayout root with one RecyclerView inside. Because bind
 * needs only a single lookup, it checks that view inline rather than through a labeled block. It
 * uses the root itself as refreshLayout, so that field and getRoot return the same object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMarketUsBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentMarketUsBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMarketUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation; the caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMarketUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so it comes back as the layout root. It is attached only
        // when requested, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_market_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMarketUsBinding bind(@NonNull View rootView) {
        // Only the RecyclerView is looked up. When it is absent, the exception message carries
        // recycler_view's resource name.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The refresh layout is the root itself, cast rather than looked up; a different root type
        // throws ClassCastException here.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

        return new FragmentMarketUsBinding((SmartRefreshLayout) rootView, recyclerView, refreshLayout);
    }
}
