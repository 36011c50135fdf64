/*
 * Inflates R.layout.activity_opt_intraday_stock and binds its FrameLayout container and its
 * TitleBar to fields, with the ConstraintLayout root available through getRoot. bind looks up
 * container first, then titleBar. It throws a NullPointerException naming the first ID it cannot
 * find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityOptIntradayStockBinding implements ViewBinding {
    public final FrameLayout container;
    public final TitleBar titleBar;
    private final ConstraintLayout root;

    private ActivityOptIntradayStockBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout container, @NonNull TitleBar titleBar) {
        this.root = root;
        this.container = container;
        this.titleBar = titleBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityOptIntradayStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOptIntradayStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, while passing parent
        // still yields LayoutParams matched to it; attaching only if asked needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_opt_intraday_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOptIntradayStockBinding bind(@NonNull View rootView) {
        // i holds the ID being sought, so if container is missing the titleBar lookup is skipped
        // and the error names R.id.container.
        int i = R.id.container;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (container != null) {
            i = R.id.titleBar;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, i);
            if (titleBar != null) {
                // rootView is cast to ConstraintLayout, so the layout's top element must be one,
                // or this throws ClassCastException.
                return new ActivityOptIntradayStockBinding((ConstraintLayout) rootView, container, titleBar);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
