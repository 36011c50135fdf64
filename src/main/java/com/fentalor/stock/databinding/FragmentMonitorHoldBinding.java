/*
 * Holds typed references to the views of the fragment_monitor_hold layout: a LinearLayout root
 * with a SmartRefreshLayout, a StateLayout and a RecyclerView. Callers either use one of the
 * inflate overloads, which hand the new view to bind, or call bind on a view they already have.
 * bind looks up each child by id and throws if any is absent, so every field of a built instance
 * is non-null.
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
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMonitorHoldBinding implements ViewBinding {

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateLayout stateLayout;

    private FragmentMonitorHoldBinding(@NonNull LinearLayout linearLayout, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateLayout stateLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.refreshLayout = smartRefreshLayout;
        this.stateLayout = stateLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentMonitorHoldBinding bind(@NonNull View view) {
        // The variable i always holds the id being looked up, so the exception below can name the
        // exact id that returned null. For example, if the refresh layout is found but the state
        // layout is not, the message names the mStateLayout resource.
        int i = R.id.m_refreshLayout;
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, i);
        if (smartRefreshLayout != null) {
            i = R.id.mStateLayout;
            StateLayout stateLayout = (StateLayout) ViewBindings.findChildViewById(view, i);
            if (stateLayout != null) {
                i = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    // The root itself is cast rather than looked up, so a layout whose root is not
                    // a LinearLayout fails here with a ClassCastException.
                    return new FragmentMonitorHoldBinding((LinearLayout) view, smartRefreshLayout, stateLayout, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentMonitorHoldBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentMonitorHoldBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_monitor_hold, viewGroup, false);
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
