/*
 * Binds the views of the activity_ah_list layout: a RecyclerView, a SmartRefreshLayout, a
 * StateLayout, a TitleBar and a TextView. inflate builds the layout and hands the root to bind.
 * bind checks the five ids in order and, only if all are found, creates the instance through the
 * private constructor, so no public field of a built instance is null.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityAhListBinding implements ViewBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StateLayout stateView;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Bound from R.id.tv_premium_hs; the field name drops the tv prefix.
     */
    @NonNull
    public final TextView premiumHs;

    @NonNull
    private final LinearLayout rootLayout;

    private ActivityAhListBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateView, @NonNull TitleBar titleBar, @NonNull TextView premiumHs) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateView = stateView;
        this.titleBar = titleBar;
        this.premiumHs = premiumHs;
    }

    @NonNull
    public static ActivityAhListBinding bind(@NonNull View view) {
        int id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, id);
            if (refreshLayout != null) {
                id = R.id.state_view;
                StateLayout stateLayout = (StateLayout) ViewBindings.findChildViewById(view, id);
                if (stateLayout != null) {
                    // The TitleBar here lives under R.id.tb_title, like the other list bindings in
                    // this package, rather than the title_bar id used by
                    // ActivityAccountSafeBinding.
                    id = R.id.tb_title;
                    TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, id);
                    if (titleBar != null) {
                        id = R.id.tv_premium_hs;
                        TextView premiumHs = (TextView) ViewBindings.findChildViewById(view, id);
                        if (premiumHs != null) {
                            // The root must itself be a LinearLayout; a root of another type
                            // passes every lookup and then fails on this cast.
                            return new ActivityAhListBinding((LinearLayout) view, recyclerView, refreshLayout, stateLayout, titleBar, premiumHs);
                        }
                    }
                }
            }
        }
        // id names whichever lookup returned null first, for example R.id.state_view when the list
        // and refresh views exist but the state view does not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityAhListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * With attachToParent false, viewGroup may be null, which is how the one-argument overload
     * calls it; with true it must be non-null.
     */
    @NonNull
    public static ActivityAhListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_ah_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
