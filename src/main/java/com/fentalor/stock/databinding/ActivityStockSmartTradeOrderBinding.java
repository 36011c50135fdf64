/*
 * Holds typed references to the views of the activity_stock_smart_trade_order layout: a
 * ConstraintLayout root, a FrameLayout named container and a TitleBar. Both inflate methods end in
 * the three-argument form, which inflates the layout and hands its root to bind. bind looks up
 * each child by id and then either builds the binding or throws, naming the first id it could not
 * find. The fields are final and are set once in the private constructor, so a binding exists only
 * when every view was found.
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

public final class ActivityStockSmartTradeOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TitleBar titleBar;

    private ActivityStockSmartTradeOrderBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.container = container;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStockSmartTradeOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStockSmartTradeOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root take its layout params from that container, and passing
        // false returns the layout's own root, which bind needs. Attaching is done by hand below,
        // so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_stock_smart_trade_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStockSmartTradeOrderBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with id still naming it.
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityStockSmartTradeOrderBinding((ConstraintLayout) rootView, container,
                    titleBar);
        }
        // getResourceName gives a name of the form package:type/entry, which ends in id/title_bar
        // when only the title bar is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
