/*
 * Binds the item_stock_detail_labels_expand layout: a ConstraintLayout root with two ImageViews
 * and two TextViews. inflate creates the tree and passes its root to bind. bind looks the four
 * children up by ID in a fixed order, builds the binding when all are found, and otherwise throws,
 * naming the first missing ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemStockDetailLabelsExpandBinding implements ViewBinding {

    /**
     * Found by the ID clickable_iv, which does not match this field's name, so a layout change
     * must keep that exact ID.
     */
    @NonNull
    public final ImageView clickableIconIv;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final ImageView iconIv;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleTv;

    private ItemStockDetailLabelsExpandBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clickableIconIv, @NonNull TextView descTv, @NonNull ImageView iconIv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.clickableIconIv = clickableIconIv;
        this.descTv = descTv;
        this.iconIv = iconIv;
        this.titleTv = titleTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemStockDetailLabelsExpandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the inflated root is then
     * added with parent.addView.
     */
    @NonNull
    public static ItemStockDetailLabelsExpandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_stock_detail_labels_expand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStockDetailLabelsExpandBinding bind(@NonNull View rootView) {
        // Lookups run clickable_iv, desc_tv, icon_iv, title_tv. For example, if desc_tv is
        // missing, id is R.id.desc_tv at the throw and icon_iv and title_tv are never searched.
        int id = R.id.clickable_iv;
        ImageView clickableIconIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.clickable_iv);
        if (clickableIconIv != null) {
            id = R.id.desc_tv;
            TextView descTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.desc_tv);
            if (descTv != null) {
                id = R.id.icon_iv;
                ImageView iconIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_iv);
                if (iconIv != null) {
                    id = R.id.title_tv;
                    TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_tv);
                    if (titleTv != null) {
                        // Arguments follow the constructor's parameter order rather than the
                        // lookup order. A root that is not a ConstraintLayout throws
                        // ClassCastException here, after all four views were found.
                        return new ItemStockDetailLabelsExpandBinding((ConstraintLayout) rootView, clickableIconIv, descTv, iconIv, titleTv);
                    }
                }
            }
        }
        // getResourceName turns the int ID into its full package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
