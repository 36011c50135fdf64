/*
 * Binds a RelativeLayout row from the item_opt_stock_index layout to two typed references: a split
 * view and the tvIndexName TextView. inflate builds that tree and calls bind, which finds both
 * children by id and returns a binding only if both exist. bind can also wrap a view inflated
 * elsewhere from a layout with those ids.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemPriveRaIndexBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View split;

    @NonNull
    public final TextView tvIndexName;

    private ItemPriveRaIndexBinding(@NonNull RelativeLayout rootView, @NonNull View split,
            @NonNull TextView tvIndexName) {
        this.rootView = rootView;
        this.split = split;
        this.tvIndexName = tvIndexName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPriveRaIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPriveRaIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource is item_opt_stock_index. parent supplies only layout params, and
        // attaching is left to the addView below.
        View root = inflater.inflate(R.layout.item_opt_stock_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPriveRaIndexBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing child view can be reported by name.
        int id;
        // split is looked up before tv_index_name, so if both are missing the exception names
        // split.
        missingId: {
            id = R.id.split;
            View split = ViewBindings.findChildViewById(rootView, id);
            if (split == null) {
                break missingId;
            }

            id = R.id.tv_index_name;
            TextView tvIndexName = ViewBindings.findChildViewById(rootView, id);
            if (tvIndexName == null) {
                break missingId;
            }

            // A root other than a RelativeLayout throws ClassCastException here.
            return new ItemPriveRaIndexBinding((RelativeLayout) rootView, split, tvIndexName);
        }
        // getResourceName gives the full package:type/entry name of the failing id for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
