/*
 * Binds the pop_trade_grey_list layout, a LinearLayout root holding a list view and a bottom view,
 * to typed fields. Both inflate overloads inflate without attaching and then call bind. bind
 * requires both children and throws, naming the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.skin.SkinRecyclerView;

public final class PopTradeGreyListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SkinRecyclerView greyListView;

    @NonNull
    public final View bottomView;

    private PopTradeGreyListBinding(@NonNull LinearLayout rootView, @NonNull SkinRecyclerView greyListView,
            @NonNull View bottomView) {
        this.rootView = rootView;
        this.greyListView = greyListView;
        this.bottomView = bottomView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopTradeGreyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopTradeGreyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false makes the inflater build parent-suited layout params without
        // attaching; attaching happens only when attachToParent is true. In that case a null
        // parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.pop_trade_grey_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopTradeGreyListBinding bind(@NonNull View rootView) {
        int id;
        // If rv_grey_list is missing, the block exits with id set to it and view_bottom is never
        // searched.
        missingId: {
            id = R.id.rv_grey_list;
            SkinRecyclerView greyListView = ViewBindings.findChildViewById(rootView, id);
            if (greyListView == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a non-LinearLayout root with
            // both ids throws ClassCastException here.
            return new PopTradeGreyListBinding((LinearLayout) rootView, greyListView, bottomView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
