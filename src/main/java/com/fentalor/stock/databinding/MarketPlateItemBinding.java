/*
 * Binds one plate entry layout: a bottom divider view plus name, price, change and rate texts
 * under a ConstraintLayout root. MarketPlateBinding calls bind on each of its six entries, so a
 * failure here surfaces through that parent binding. inflate is the standalone path that builds
 * the layout itself first.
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

public final class MarketPlateItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Held as a plain View, so any widget class with this id binds; only its presence is checked.
     */
    @NonNull
    public final View lineBottom;
    @NonNull
    public final TextView plateItemChangeTv;
    @NonNull
    public final TextView plateItemNameTv;
    @NonNull
    public final TextView plateItemPriceTv;
    @NonNull
    public final TextView plateItemRocTv;
    private MarketPlateItemBinding(@NonNull ConstraintLayout rootView, @NonNull View lineBottom, @NonNull TextView plateItemChangeTv, @NonNull TextView plateItemNameTv, @NonNull TextView plateItemPriceTv, @NonNull TextView plateItemRocTv) {
        this.rootView = rootView;
        this.lineBottom = lineBottom;
        this.plateItemChangeTv = plateItemChangeTv;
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
    public static MarketPlateItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.market_plate_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketPlateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketPlateItemBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // Ids resolve only below rootView, so when MarketPlateBinding binds sibling entries that
        // reuse these ids, each entry finds only its own views.
        missingId: {
            id = R.id.line_bottom;
            View lineBottom = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom == null) {
                break missingId;
            }

            id = R.id.plate_item_change_tv;
            TextView plateItemChangeTv = ViewBindings.findChildViewById(rootView, id);
            if (plateItemChangeTv == null) {
                break missingId;
            }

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

            // The root cast requires the top element of the layout to be a ConstraintLayout.
            return new MarketPlateItemBinding((ConstraintLayout) rootView, lineBottom,
                    plateItemChangeTv, plateItemNameTv, plateItemPriceTv, plateItemRocTv);
        }
        // For example, if plate_item_roc_tv is missing, id is R.id.plate_item_roc_tv and the
        // message ends with its qualified name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
