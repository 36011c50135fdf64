/*
 * Binds the monitor base layout, whose root is a StateLayout holding a monitor tab strip, a paging
 * view and a ViewStub. inflate produces the root and bind resolves the three children by id.
 * stateLayout is the root itself. Any absent id stops binding with a NullPointerException naming
 * it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.monitor.view.MonitorScrollViewPager;
import com.fentalor.stock.module.quote.monitor.view.MonitorSlidingTabLayout;
import com.fentalor.stock.views.state.StateLayout;

public final class FragmentMonitorBaseBinding implements ViewBinding {
    @NonNull
    private final StateLayout rootView;

    @NonNull
    public final MonitorSlidingTabLayout monitorTab;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final ViewStub stubLevelTip;

    @NonNull
    public final MonitorScrollViewPager viewPager;

    private FragmentMonitorBaseBinding(@NonNull StateLayout rootView,
            @NonNull MonitorSlidingTabLayout monitorTab, @NonNull StateLayout stateLayout,
            @NonNull ViewStub stubLevelTip, @NonNull MonitorScrollViewPager viewPager) {
        this.rootView = rootView;
        this.monitorTab = monitorTab;
        this.stateLayout = stateLayout;
        this.stubLevelTip = stubLevelTip;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public StateLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMonitorBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation; the caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMonitorBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root is the StateLayout from the layout. It is added to
        // parent only on request, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_monitor_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMonitorBaseBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with id holding the missing view's id.
        int id;
        // For example, if monitor_tab resolves but stub_level_tip does not, the exception names
        // stub_level_tip and view_pager is not looked up.
        missingId: {
            id = R.id.monitor_tab;
            MonitorSlidingTabLayout monitorTab = ViewBindings.findChildViewById(rootView, id);
            if (monitorTab == null) {
                break missingId;
            }

            // The state layout is the root view, cast rather than looked up, so it has no null
            // check and does not change id.
            StateLayout stateLayout = (StateLayout) rootView;

            id = R.id.stub_level_tip;
            // The stub is bound as laid out. Once a ViewStub inflates, it removes itself from its
            // parent, so this field then refers to a view no longer in the hierarchy.
            ViewStub stubLevelTip = ViewBindings.findChildViewById(rootView, id);
            if (stubLevelTip == null) {
                break missingId;
            }

            id = R.id.view_pager;
            MonitorScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView and stateLayout receive the same object. A root of another type has already
            // failed at the earlier cast.
            return new FragmentMonitorBaseBinding((StateLayout) rootView, monitorTab, stateLayout,
                stubLevelTip, viewPager);
        }
        // Turns the int id into its resource name so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
