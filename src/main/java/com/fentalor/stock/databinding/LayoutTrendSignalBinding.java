/*
 * Wraps a layout whose views are inflated straight into a caller's parent, so that parent becomes
 * the binding's root; there are no child references to resolve.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class LayoutTrendSignalBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LayoutTrendSignalBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTrendSignalBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with a parent and no attach flag adds the views to parent, which is why
        // parent, not a separate inflated root, is bound.
        inflater.inflate(R.layout.layout_trend_signal, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutTrendSignalBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutTrendSignalBinding(rootView);
    }
}
