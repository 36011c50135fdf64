/*
 * Binds an ImageView and a GridLayout from the view_stock_info layout. inflate attaches the
 * layout's views to the given parent and calls bind on that parent. bind looks up info_arrow_iv
 * and then info_grid_layout, and throws naming the first missing id if either is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ViewStockInfoBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Field names drop the info_ prefix: arrowIv comes from info_arrow_iv and gridLayout from
     * info_grid_layout.
     */
    @NonNull
    public final ImageView arrowIv;

    /**
     * Declared as android.widget.GridLayout, so any other class under info_grid_layout fails in
     * bind with ClassCastException. That includes the androidx GridLayout, which does not extend
     * this one.
     */
    @NonNull
    public final GridLayout gridLayout;

    private ViewStockInfoBinding(@NonNull View rootView, @NonNull ImageView arrowIv,
            @NonNull GridLayout gridLayout) {
        this.rootView = rootView;
        this.arrowIv = arrowIv;
        this.gridLayout = gridLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStockInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.info_arrow_iv;
            ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
            if (arrowIv == null) {
                break missingId;
            }

            id = R.id.info_grid_layout;
            GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
            if (gridLayout == null) {
                break missingId;
            }

            return new ViewStockInfoBinding(rootView, arrowIv, gridLayout);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ViewStockInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_stock_info, parent);
        // bind receives parent itself, so getRoot on the result returns that same parent.
        return bind(parent);
    }
}
