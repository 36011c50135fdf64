/*
 * Binds the activity_monitor_my_push_layout views to typed fields: a LinearLayout root with a
 * title bar, a switch container and three IndicatorSwitchView switches. The inflate overloads
 * inflate the layout, attach it to a parent if asked, and hand the root to bind. bind checks each
 * required child in a fixed order and builds the binding only when all five are present. Otherwise
 * it throws NullPointerException naming the first ID it could not find.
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
import com.fentalor.stock.module.quote.monitor.view.IndicatorSwitchView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityMonitorMyPushLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final IndicatorSwitchView holdOptSwitchView;
    /**
     * The three switch fields share the IndicatorSwitchView type and differ only by the layout ID
     * each was found under.
     */
    @NonNull
    public final IndicatorSwitchView holdSwitchView;
    @NonNull
    public final LinearLayout switchContainerLayout;
    @NonNull
    public final IndicatorSwitchView optSwitchView;
    @NonNull
    public final TitleBar titleBar;

    private ActivityMonitorMyPushLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull IndicatorSwitchView holdOptSwitchView, @NonNull IndicatorSwitchView holdSwitchView, @NonNull LinearLayout switchContainerLayout, @NonNull IndicatorSwitchView optSwitchView, @NonNull TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.holdOptSwitchView = holdOptSwitchView;
        this.holdSwitchView = holdSwitchView;
        this.switchContainerLayout = switchContainerLayout;
        this.optSwitchView = optSwitchView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityMonitorMyPushLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form for use without a container: no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMonitorMyPushLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the parent only for layout params, and addView
        // below is the single place the root is attached. Passing attachToParent as true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_monitor_my_push_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMonitorMyPushLayoutBinding bind(@NonNull View rootView) {
        // The lookups run in the order hold_opt_switch_view, hold_switch_view,
        // mSwitchContainerLayout, opt_switch_view, title_bar. Each one is reached only if the
        // earlier ones found their view, so id ends at the first failure.
        int id = R.id.hold_opt_switch_view;
        IndicatorSwitchView holdOptSwitchView = ViewBindings.findChildViewById(rootView, id);
        if (holdOptSwitchView != null) {
            id = R.id.hold_switch_view;
            IndicatorSwitchView holdSwitchView = ViewBindings.findChildViewById(rootView, id);
            if (holdSwitchView != null) {
                // The container is found under mSwitchContainerLayout, an ID spelled differently
                // from its field name.
                id = R.id.mSwitchContainerLayout;
                LinearLayout switchContainerLayout = ViewBindings.findChildViewById(rootView, id);
                if (switchContainerLayout != null) {
                    id = R.id.opt_switch_view;
                    IndicatorSwitchView optSwitchView = ViewBindings.findChildViewById(rootView, id);
                    if (optSwitchView != null) {
                        id = R.id.title_bar;
                        TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                        if (titleBar != null) {
                            // Casting the root to LinearLayout requires the layout's top element
                            // to be a LinearLayout, or ClassCastException is thrown.
                            return new ActivityMonitorMyPushLayoutBinding((LinearLayout) rootView, holdOptSwitchView, holdSwitchView, switchContainerLayout, optSwitchView, titleBar);
                        }
                    }
                }
            }
        }
        // This point is reached only when a lookup returned null. If, say, opt_switch_view is
        // missing, the message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
