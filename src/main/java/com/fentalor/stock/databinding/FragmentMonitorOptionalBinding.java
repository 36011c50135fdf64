/*
 * Binds the fragment_monitor_optional layout to typed fields with the same shape and ids as the
 * hold binding: a LinearLayout root holding a SmartRefreshLayout, a StateLayout and a
 * RecyclerView. Either inflate overload produces the view and passes it to bind. bind resolves the
 * three children in a fixed order and either returns a fully populated instance or throws.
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

public final class FragmentMonitorOptionalBinding implements ViewBinding {

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateLayout stateLayout;

    private FragmentMonitorOptionalBinding(@NonNull LinearLayout linearLayout, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateLayout stateLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.refreshLayout = smartRefreshLayout;
        this.stateLayout = stateLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentMonitorOptionalBinding bind(@NonNull View view) {
        int i = R.id.m_refreshLayout;
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, i);
        if (smartRefreshLayout != null) {
            i = R.id.mStateLayout;
            StateLayout stateLayout = (StateLayout) ViewBindings.findChildViewById(view, i);
            if (stateLayout != null) {
                i = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    return new FragmentMonitorOptionalBinding((LinearLayout) view, smartRefreshLayout, stateLayout, recyclerView);
                }
            }
        }
        // Reached only when one of the three lookups returned null. i still holds the id of that
        // lookup, so getResourceName turns it into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentMonitorOptionalBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentMonitorOptionalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the inflater can build layout params suited to it;
        // attachToRoot is false. Any attaching is done by addView below, so bind always works on
        // the freshly inflated root.
        View inflate = layoutInflater.inflate(R.layout.fragment_monitor_optional, viewGroup, false);
        // When z is true the parent must be non-null, because addView is called on it directly.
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
