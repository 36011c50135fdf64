/*
 * Binds the activity_all_operation layout, which holds a RecyclerView under R.id.recycler_view and
 * a TitleBar under R.id.tb_title inside a LinearLayout root. bind checks both ids in that order
 * and throws naming the first missing one; inflate builds the layout and delegates to bind.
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
import com.fentalor.stock.views.TitleBar;

public final class ActivityAllOperationBinding implements ViewBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    private final LinearLayout rootLayout;

    private ActivityAllOperationBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityAllOperationBinding bind(@NonNull View view) {
        int id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.tb_title;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, id);
            if (titleBar != null) {
                // The root view is cast to LinearLayout only here, after both lookups succeed.
                return new ActivityAllOperationBinding((LinearLayout) view, recyclerView, titleBar);
            }
        }
        // If recycler_view is missing, the second lookup never runs, and the message names
        // recycler_view even when tb_title is also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityAllOperationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityAllOperationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true with a null viewGroup throws at addView; the one-argument inflate
        // avoids this by passing false.
        View view = layoutInflater.inflate(R.layout.activity_all_operation, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
