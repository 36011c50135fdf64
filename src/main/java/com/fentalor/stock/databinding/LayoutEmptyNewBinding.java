/*
 * Binds the newer empty state layout: a NestedScrollView root with one TextView found by the ID
 * tv_empty. bind resolves it or throws naming the ID, and the inflate overloads inflate
 * layout_empty_new and pass the view to bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutEmptyNewBinding implements ViewBinding {
    @NonNull
    public final TextView emptyText;

    @NonNull
    private final NestedScrollView rootView;

    private LayoutEmptyNewBinding(@NonNull NestedScrollView nestedScrollView, @NonNull TextView textView) {
        this.rootView = nestedScrollView;
        this.emptyText = textView;
    }

    @NonNull
    public static LayoutEmptyNewBinding bind(@NonNull View view) {
        // Unlike the general empty binding, no ll_empty container is resolved here; only tv_empty
        // is required, and if it is absent a NullPointerException carries its resource name.
        int i = R.id.tv_empty;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            return new LayoutEmptyNewBinding((NestedScrollView) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutEmptyNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The one-argument overload inflates without a parent and without attaching, leaving
        // placement to the caller through getRoot.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutEmptyNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_empty_new, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
