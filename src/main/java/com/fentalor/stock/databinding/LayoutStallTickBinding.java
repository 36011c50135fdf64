/*
 * Wraps the layout_stall_tick layout, whose root is a FrameLayout, in a binding that exposes only
 * that root; it looks up no child views.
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

public final class LayoutStallTickBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private LayoutStallTickBinding(@NonNull FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutStallTickBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutStallTickBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent only supplies layout params and attaching is left
        // to the flag z. Passing z as true requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_stall_tick, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutStallTickBinding bind(@NonNull View view) {
        if (view != null) {
            // The cast throws ClassCastException if the inflated or supplied view is not a
            // FrameLayout.
            return new LayoutStallTickBinding((FrameLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
