/*
 * Binds the general empty state layout, a NestedScrollView root holding a LinearLayout and a
 * TextView. bind finds both by ID in a fixed order and builds the binding only when both exist;
 * the inflate overloads inflate layout_empty and hand the view to bind, attaching it to the parent
 * only on request.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutEmptyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    private final NestedScrollView rootView;

    private LayoutEmptyBinding(@NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = nestedScrollView;
        this.emptyLayout = linearLayout;
        this.emptyText = textView;
    }

    @NonNull
    public static LayoutEmptyBinding bind(@NonNull View view) {
        // ll_empty is searched first, so when both children are missing the exception names
        // ll_empty; tv_empty is searched only once ll_empty is found.
        int i = R.id.ll_empty;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.tv_empty;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                // The root is cast to NestedScrollView last, after the child checks; any other
                // root type throws ClassCastException here.
                return new LayoutEmptyBinding((NestedScrollView) view, linearLayout, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z false the parent serves only for layout params and may be null; z true requires a
     * parent.
     */
    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_empty, viewGroup, false);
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
