/*
 * Binds the device management layout, R.layout.activity_device_management, whose LinearLayout root
 * holds a FrameLayout child with id fragment_view. inflate creates the tree and calls bind. bind
 * returns a binding when that child exists and otherwise throws naming its id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ActivityDeviceManagementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout fragmentView;

    private ActivityDeviceManagementBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentView) {
        this.rootLayout = rootView;
        this.fragmentView = fragmentView;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityDeviceManagementBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityDeviceManagementBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, is returned to bind.
        // Attaching happens below only if requested, and it needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_device_management, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityDeviceManagementBinding bind(@NonNull View view) {
        int id = R.id.fragment_view;
        FrameLayout fragmentView = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (fragmentView != null) {
            return new ActivityDeviceManagementBinding((LinearLayout) view, fragmentView);
        }
        // fragment_view is the only id looked up, so the message always names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
