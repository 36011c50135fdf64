/*
 * Wraps the place_holder layout, whose only view is a Space root, so the binding has no child
 * fields and bind just checks and casts the root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class PlaceHolderBinding implements ViewBinding {
    private final Space root;

    private PlaceHolderBinding(@NonNull Space root) {
        this.root = root;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public Space getRoot() {
        return this.root;
    }

    @NonNull
    public static PlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaceHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.place_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaceHolderBinding bind(@NonNull View rootView) {
        // No child lookups are needed; a null rootView throws NullPointerException with the
        // message rootView, and a root that is not a Space fails the cast with ClassCastException.
        if (rootView != null) {
            return new PlaceHolderBinding((Space) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
