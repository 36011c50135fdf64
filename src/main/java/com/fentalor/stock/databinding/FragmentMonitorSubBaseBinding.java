/*
 * Gives typed access to the fragment_monitor_sub_base layout, whose LinearLayout root holds a
 * StateLayout, a RecyclerView, a title row, a SmartRefreshLayout and a MonitorGroupSwitchView. The
 * two inflate overloads inflate that layout and hand the result to bind, which is also the entry
 * point for an already inflated view. Lookups run one after another and stop at the first absent
 * id, so an instance exists only when all five children were found.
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
import com.fentalor.stock.module.quote.monitor.view.MonitorGroupSwitchView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMonitorSubBaseBinding implements ViewBinding {

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout recyclerViewTitle;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final MonitorGroupSwitchView switchView;

    /**
     * Parameters are positional and two of them are LinearLayouts. Swapping the root and the title
     * row would still compile but would put each view in the wrong field, so this order must match
     * the call in bind.
     */
    private FragmentMonitorSubBaseBinding(@NonNull LinearLayout linearLayout, @NonNull StateLayout stateLayout, @NonNull RecyclerView recyclerView, @NonNull LinearLayout linearLayout2, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull MonitorGroupSwitchView monitorGroupSwitchView) {
        this.rootView = linearLayout;
        this.stateLayout = stateLayout;
        this.recyclerView = recyclerView;
        this.recyclerViewTitle = linearLayout2;
        this.refreshLayout = smartRefreshLayout;
        this.switchView = monitorGroupSwitchView;
    }

    @NonNull
    public static FragmentMonitorSubBaseBinding bind(@NonNull View view) {
        // The ids checked here differ from the other monitor bindings, for instance layout_state
        // and mRecyclerView instead of mStateLayout and recycler_view. Binding one of those
        // layouts with this method would therefore throw.
        int i = R.id.layout_state;
        StateLayout stateLayout = (StateLayout) ViewBindings.findChildViewById(view, i);
        if (stateLayout != null) {
            i = R.id.mRecyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                i = R.id.recycler_view_title;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout != null) {
                    i = R.id.refresh_layout;
                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, i);
                    if (smartRefreshLayout != null) {
                        i = R.id.switch_view;
                        MonitorGroupSwitchView monitorGroupSwitchView = (MonitorGroupSwitchView) ViewBindings.findChildViewById(view, i);
                        if (monitorGroupSwitchView != null) {
                            return new FragmentMonitorSubBaseBinding((LinearLayout) view, stateLayout, recyclerView, linearLayout, smartRefreshLayout, monitorGroupSwitchView);
                        }
                    }
                }
            }
        }
        // Each failed check falls through to this single throw, with i last set to the failing id.
        // A missing switch view, for example, yields a message naming switch_view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentMonitorSubBaseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentMonitorSubBaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_monitor_sub_base, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
