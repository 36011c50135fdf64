/*
 * Wraps layout_stall_tick_port in a binding that exposes only its FrameLayout root, using the same
 * inflate-then-bind flow as the other bindings here.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class LayoutStallTickPortBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private LayoutStallTickPortBinding(@NonNull FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutStallTickPortBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and z as false, so the view is neither attached nor given layout params
        // from a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutStallTickPortBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so bind receives the layout root itself; when z is true,
        // viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.layout_stall_tick_port, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutStallTickPortBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView, and a view that is
        // not a FrameLayout throws ClassCastException from the cast.
        if (view != null) {
            return new LayoutStallTickPortBinding((FrameLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
