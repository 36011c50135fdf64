/*
 * Binds the fragment_stock_news layout, whose root is a SkinCompatLinearLayout, to four typed
 * child fields: a LanguageSelectionView, a RecyclerView, a SmartRefreshLayout and a StateLayout.
 * inflate creates the layout, may add it to a given parent, and passes the root to bind. bind
 * looks the children up in that order and throws a NullPointerException naming the first missing
 * ID. getRoot hands back the linear layout.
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
import com.fentalor.stock.module.quote.stockquote.views.LanguageSelectionView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brirotix.support.skin.widget.SkinCompatLinearLayout;

public final class FragmentStockNewsBinding implements ViewBinding {

    @NonNull
    public final LanguageSelectionView languageSelectionView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    private final SkinCompatLinearLayout rootView;

    @NonNull
    public final StateLayout stateView;

    private FragmentStockNewsBinding(@NonNull SkinCompatLinearLayout skinCompatLinearLayout, @NonNull LanguageSelectionView languageSelectionView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateLayout stateLayout) {
        this.rootView = skinCompatLinearLayout;
        this.languageSelectionView = languageSelectionView;
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
        this.stateView = stateLayout;
    }

    @NonNull
    public static FragmentStockNewsBinding bind(@NonNull View view) {
        // Each lookup searches only below the root and casts without a check, so a view of the
        // wrong class throws ClassCastException. On a null result, the nesting skips the remaining
        // lookups and falls to the throw with the ID variable still naming that view.
        int i = R.id.language_selection_view;
        LanguageSelectionView languageSelectionView = (LanguageSelectionView) ViewBindings.findChildViewById(view, R.id.language_selection_view);
        if (languageSelectionView != null) {
            i = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
            if (recyclerView != null) {
                i = R.id.refresh_layout;
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, R.id.refresh_layout);
                if (smartRefreshLayout != null) {
                    i = R.id.state_view;
                    StateLayout stateLayout = (StateLayout) ViewBindings.findChildViewById(view, R.id.state_view);
                    if (stateLayout != null) {
                        // The unchecked root cast requires the passed view to be a
                        // SkinCompatLinearLayout.
                        return new FragmentStockNewsBinding((SkinCompatLinearLayout) view, languageSelectionView, recyclerView, smartRefreshLayout, stateLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentStockNewsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentStockNewsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the returned view is the layout's root. When the boolean
        // argument is true, the parent must be non-null for the addView below.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_stock_news, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public SkinCompatLinearLayout getRoot() {
        return this.rootView;
    }
}
