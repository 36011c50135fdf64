/*
 * Binds the activity_login_device_history layout, a LinearLayout root containing one RecyclerView,
 * to a typed holder. bind checks for the list by ID and either wraps it together with the root or
 * throws, and both inflate overloads pass the freshly inflated tree to bind.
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

public final class ActivityLoginDeviceHistoryBinding implements ViewBinding {

    /**
     * Found by recycler_view below the root; the holder only exposes it, leaving the adapter and
     * layout manager to callers.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final LinearLayout rootView;

    private ActivityLoginDeviceHistoryBinding(@NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityLoginDeviceHistoryBinding bind(@NonNull View view) {
        int viewId = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
        if (recyclerView != null) {
            // The only path that returns; the root must be a LinearLayout for this cast to
            // succeed.
            return new ActivityLoginDeviceHistoryBinding((LinearLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static ActivityLoginDeviceHistoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityLoginDeviceHistoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used for layout parameters only; the view is added below only when
        // attachToParent is set.
        View inflate = layoutInflater.inflate(R.layout.activity_login_device_history, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
