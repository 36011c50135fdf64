/*
 * Wraps the position_fragment layout, whose root is a ConstraintLayout with no child views bound,
 * so the binding holds only the root. Both inflate overloads end in bind, which checks for null
 * and casts.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class PositionFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private PositionFragmentBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PositionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PositionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.position_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PositionFragmentBinding bind(@NonNull View rootView) {
        // A run-time guard, since @NonNull alone doesn't reject a null; it gives a
        // NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No ids are checked, so any ConstraintLayout is accepted; a root of another type throws
        // ClassCastException.
        return new PositionFragmentBinding((ConstraintLayout) rootView);
    }
}
