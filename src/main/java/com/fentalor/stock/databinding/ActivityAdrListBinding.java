/*
 * Binds the views of the activity_adr_list layout: an HVSRecyclerView, a header, a
 * SmartRefreshLayout, a StateLayout and a TitleBar, all inside a LinearLayout root. inflate
 * creates the layout and passes its root to bind, which looks up five children in turn and builds
 * the binding only when all exist. The header is not stored as a plain view but wrapped in its own
 * LayoutAdrTitleBinding, so its inner views are reached through recyclerViewTitle.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityAdrListBinding implements ViewBinding {

    @NonNull
    public final HVSRecyclerView recyclerView;

    /**
     * A nested binding built from the view found under R.id.recycler_view_title, not that view
     * itself.
     */
    @NonNull
    public final LayoutAdrTitleBinding recyclerViewTitle;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StateLayout stateView;

    /**
     * Found under R.id.tb_title, not a title_bar id.
     */
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    private final LinearLayout rootLayout;

    private ActivityAdrListBinding(@NonNull LinearLayout rootLayout, @NonNull HVSRecyclerView recyclerView, @NonNull LayoutAdrTitleBinding recyclerViewTitle, @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateView, @NonNull TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.recyclerViewTitle = recyclerViewTitle;
        this.refreshLayout = refreshLayout;
        this.stateView = stateView;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityAdrListBinding bind(@NonNull View view) {
        int id = R.id.recycler_view;
        HVSRecyclerView recyclerView = (HVSRecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.recycler_view_title;
            View titleView = ViewBindings.findChildViewById(view, id);
            if (titleView != null) {
                // The nested bind runs as soon as the header view is found and before the later
                // lookups. Anything that call throws leaves this method at once, before
                // refreshLayout or the others are checked.
                LayoutAdrTitleBinding titleBinding = LayoutAdrTitleBinding.bind(titleView);
                id = R.id.refreshLayout;
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, id);
                if (refreshLayout != null) {
                    id = R.id.state_view;
                    StateLayout stateLayout = (StateLayout) ViewBindings.findChildViewById(view, id);
                    if (stateLayout != null) {
                        id = R.id.tb_title;
                        TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, id);
                        if (titleBar != null) {
                            return new ActivityAdrListBinding((LinearLayout) view, recyclerView, titleBinding, refreshLayout, stateLayout, titleBar);
                        }
                    }
                }
            }
        }
        // Names the first missing id. For instance, if recycler_view is present but
        // recycler_view_title is absent, id still holds R.id.recycler_view_title when this line
        // runs.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityAdrListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityAdrListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout's own root, which bind casts
        // to LinearLayout. Attaching, when requested, happens afterwards and needs a non-null
        // viewGroup.
        View view = layoutInflater.inflate(R.layout.activity_adr_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
