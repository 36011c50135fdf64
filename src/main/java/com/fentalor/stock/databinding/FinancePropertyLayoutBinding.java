/*
 * Wraps the FrameLayout root of finance_property_layout. inflate inflates it unattached, adds it
 * to the parent on request and passes it to bind. bind only checks for null and casts; it looks up
 * no child views.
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

/**
 * Binding of finance_property_layout, a container with no bound children of its own.
 */
public final class FinancePropertyLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FinancePropertyLayoutBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FinancePropertyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FinancePropertyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root rather than the parent, and
        // that root is what bind casts.
        View root = inflater.inflate(R.layout.finance_property_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FinancePropertyLayoutBinding bind(@NonNull View rootView) {
        // A null root throws here with the message rootView. A non-null root that is not a
        // FrameLayout throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FinancePropertyLayoutBinding((FrameLayout) rootView);
    }
}
