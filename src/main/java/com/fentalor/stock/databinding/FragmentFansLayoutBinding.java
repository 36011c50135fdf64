/*
 * Wraps the fans layout's ConstraintLayout root in a binding that exposes only that root; both
 * inflate overloads build the tree and pass it to bind, which rejects null, casts, and looks up no
 * child views.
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

/** View binding for {@code res/layout/fragment_fans_layout.xml}. */
public final class FragmentFansLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    private FragmentFansLayoutBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentFansLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFansLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from it
        // without adding the view, so bind always gets the layout's own root.
        final View root = inflater.inflate(R.layout.fragment_fans_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFansLayoutBinding bind(@NonNull final View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other view type throws ClassCastException here.
        return new FragmentFansLayoutBinding((ConstraintLayout) rootView);
    }
}
