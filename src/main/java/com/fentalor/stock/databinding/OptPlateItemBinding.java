/*
 * Binds opt_plate_item, a ConstraintLayout root with three TextViews, to typed fields. inflate
 * builds the hierarchy, optionally attaches it, and hands the root to bind. bind looks up the
 * three views in order and throws, naming the first absent ID, so a returned instance never holds
 * a null child.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class OptPlateItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView plateItemNameTv;

    @NonNull
    public final TextView plateItemPriceTv;

    @NonNull
    public final TextView plateItemRocTv;

    /**
     * Private, so instances are built only by bind after all three lookups succeed.
     */
    private OptPlateItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView plateItemNameTv, @NonNull TextView plateItemPriceTv,
            @NonNull TextView plateItemRocTv) {
        this.rootView = rootView;
        this.plateItemNameTv = plateItemNameTv;
        this.plateItemPriceTv = plateItemPriceTv;
        this.plateItemRocTv = plateItemRocTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptPlateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptPlateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachToRoot stays false so the returned view is
        // the item's own root, ready for bind to cast.
        View root = inflater.inflate(R.layout.opt_plate_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptPlateItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its ID.
        int id;
        missingId: {
            // Lookups run in order, name, price, roc. Example: if only plate_item_price_tv is
            // absent, the first lookup succeeds, the second breaks out, and the message names
            // plate_item_price_tv.
            id = R.id.plate_item_name_tv;
            TextView plateItemNameTv = ViewBindings.findChildViewById(rootView, id);
            if (plateItemNameTv == null) {
                break missingId;
            }

            id = R.id.plate_item_price_tv;
            TextView plateItemPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (plateItemPriceTv == null) {
                break missingId;
            }

            id = R.id.plate_item_roc_tv;
            TextView plateItemRocTv = ViewBindings.findChildViewById(rootView, id);
            if (plateItemRocTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new OptPlateItemBinding((ConstraintLayout) rootView, plateItemNameTv,
                    plateItemPriceTv, plateItemRocTv);
        }
        // Converts the failing numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
